// Stand-in for RevenueCat's Google BillingWrapper: records the purchases the billing client reports.
package com.revenuecat.purchases.google;

import billing.BillingConnection;
import java.util.List;

public class BillingWrapper {
    public List<Object> purchases;

    public static void d(BillingConnection connection, BillingWrapper wrapper) {
        wrapper.purchases = connection.queryPurchases();
    }
}
