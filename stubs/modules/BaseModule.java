// Stand-in for Expo's Module: its app context and JS runtime context.
package modules;

import expo.modules.kotlin.AppContext;

public class BaseModule {
    /** Expo's RuntimeContext: owns the JNI deallocator. */
    public static class RuntimeContext {
        public final Object deallocator = new Object();
    }

    private final AppContext appContext;
    private final RuntimeContext runtimeContext = new RuntimeContext();

    public BaseModule(AppContext appContext) {
        this.appContext = appContext;
    }

    public AppContext appContext() {
        return appContext;
    }

    public RuntimeContext runtimeContext() {
        return runtimeContext;
    }
}
