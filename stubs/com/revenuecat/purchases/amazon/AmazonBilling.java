// Stand-in for RevenueCat's Amazon billing: records the connection requests and callbacks it was handed.
package com.revenuecat.purchases.amazon;

import java.util.ArrayList;
import java.util.List;

public class AmazonBilling {
    public static final List<Object> pendingCallbacks = new ArrayList<>();
    public int connectCount;

    public static void a(AmazonBilling billing) {
        billing.connectCount++;
    }

    public static void b(Object callback) {
        pendingCallbacks.add(callback);
    }
}
