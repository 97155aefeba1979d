// Stand-in for Expo's ReactModuleRegistryProvider: holds the Expo packages the module registry is built from.
package io.sentry.internal.debugmeta;

import expo.modules.core.interfaces.Package;
import java.util.List;

public class ModuleSource {
    public final int kind;
    public final boolean flag;
    public List<Package> delegatePackages;

    public ModuleSource(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
