// Stand-in for Expo's ExpoBridgeModule: a() gives the module's app context.
package expo.modules.kotlin;

public class ExpoBridgeModule {
    public final AppContext appContext;

    public ExpoBridgeModule(AppContext appContext) {
        this.appContext = appContext;
    }

    public static AppContext a(ExpoBridgeModule module) {
        return module.appContext;
    }
}
