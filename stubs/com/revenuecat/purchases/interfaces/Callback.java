// Stand-in for RevenueCat's Callback: receives one result.
package com.revenuecat.purchases.interfaces;

public interface Callback {
    void onReceived(Object result);
}
