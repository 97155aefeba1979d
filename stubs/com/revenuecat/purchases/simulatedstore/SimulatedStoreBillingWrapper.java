// Stand-in for RevenueCat's simulated store billing: counts the connection requests.
package com.revenuecat.purchases.simulatedstore;

public class SimulatedStoreBillingWrapper {
    public int connectCount;

    public static void a(SimulatedStoreBillingWrapper wrapper) {
        wrapper.connectCount++;
    }
}
