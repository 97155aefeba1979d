// Stand-in for a wrapper around an Expo app context.
package providers;

import expo.modules.kotlin.AppContext;

public class ModuleWrapper {
    public final AppContext appContext;

    public ModuleWrapper(AppContext appContext) {
        this.appContext = appContext;
    }
}
