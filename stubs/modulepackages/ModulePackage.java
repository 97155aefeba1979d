// Stand-in for a React package of the app's native libraries, by kind.
package modulepackages;

import reactpackages.NativePackage;

public class ModulePackage implements NativePackage {
    public final int kind;

    public ModulePackage(int kind) {
        this.kind = kind;
    }
}
