// Stand-in for MMKV's Nitro React package.
package com.margelo.nitro.mmkv;

import reactpackages.NativePackage;

public class NitroMmkvPackage implements NativePackage {
}
