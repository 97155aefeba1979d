// Stand-in for a React package of the app's static native modules, by kind.
package splash;

import reactpackages.NativePackage;

public class StaticPackage implements NativePackage {
    public final int kind;

    public StaticPackage(int kind) {
        this.kind = kind;
    }
}
