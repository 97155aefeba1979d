// Stand-in for Worklets' React package.
package com.swmansion.worklets;

import reactpackages.NativePackage;

public class WorkletsPackage implements NativePackage {
}
