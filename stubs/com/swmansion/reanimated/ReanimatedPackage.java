// Stand-in for Reanimated's React package.
package com.swmansion.reanimated;

import reactpackages.NativePackage;

public class ReanimatedPackage implements NativePackage {
}
