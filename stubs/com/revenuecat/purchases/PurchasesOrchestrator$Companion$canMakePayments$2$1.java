// Stand-in for RevenueCat's canMakePayments billing-setup listener: answers once that payments cannot be made.
package com.revenuecat.purchases;

import billing.BillingConnection;

import com.revenuecat.purchases.interfaces.Callback;

import java.util.concurrent.atomic.AtomicBoolean;

public class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    public static void b(BillingConnection connection, AtomicBoolean hasResponded, Callback callback) {
        if (!hasResponded.getAndSet(true)) {
            callback.onReceived(Boolean.FALSE);
        }
    }
}
