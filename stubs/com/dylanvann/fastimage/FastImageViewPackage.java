// Stand-in for FastImage's React package.
package com.dylanvann.fastimage;

import reactpackages.NativePackage;

public class FastImageViewPackage implements NativePackage {
}
