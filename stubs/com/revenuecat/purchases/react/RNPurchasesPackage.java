// Stand-in for RevenueCat's React package (billing lives in its own stand-ins).
package com.revenuecat.purchases.react;

import reactpackages.NativePackage;

public class RNPurchasesPackage implements NativePackage {
}
