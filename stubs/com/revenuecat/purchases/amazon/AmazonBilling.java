// Stand-in for RevenueCat's Amazon billing: records the connection requests it was handed.
package com.revenuecat.purchases.amazon;

public class AmazonBilling {
    public int connectCount;

    public static void a(AmazonBilling billing) {
        billing.connectCount++;
    }

    public static void b(Object callback) {
    }
}
