// Stand-in for react-native-svg's React package.
package com.horcrux.svg;

import reactpackages.NativePackage;

public class SvgPackage implements NativePackage {
}
