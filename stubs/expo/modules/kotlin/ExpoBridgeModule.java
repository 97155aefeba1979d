// Stand-in for Expo's ExpoBridgeModule: appContextOf() gives the module's app context.
package expo.modules.kotlin;

public class ExpoBridgeModule {
    public final AppContext appContext;

    public ExpoBridgeModule(AppContext appContext) {
        this.appContext = appContext;
    }

    public static AppContext appContextOf(ExpoBridgeModule module) {
        return module.appContext;
    }
}
