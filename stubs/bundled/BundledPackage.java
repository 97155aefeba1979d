// Stand-in for Expo's bundled native package.
package bundled;

import reactpackages.NativePackage;

public class BundledPackage implements NativePackage {
}
