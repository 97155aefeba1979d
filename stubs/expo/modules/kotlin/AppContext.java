// Stand-in for Expo's AppContext: the per-app module context handed to Expo views.
package expo.modules.kotlin;

public class AppContext {
    /** The module registry: module holders by name. */
    public static class ModuleDirectory {
        public final java.util.Map<String, runtime.ModuleEntry> entries = new java.util.LinkedHashMap<>();
    }

    /** The legacy module registry: modules by class. */
    public static class LegacyModules {
        public final java.util.Map<Class<?>, Object> registry = new java.util.HashMap<>();
    }

    /** The weak hold on the React context. */
    public static class ContextHolder {
        public java.lang.ref.WeakReference<com.facebook.react.bridge.ReactContext> weakContext = new java.lang.ref.WeakReference<>(null);

        public com.facebook.react.bridge.ReactContext reactContext() {
            return weakContext.get();
        }
    }

    public final ModuleDirectory moduleDirectory = new ModuleDirectory();
    public final LegacyModules legacyModules = new LegacyModules();
    public final ContextHolder contextHolder = new ContextHolder();
    /** Runs on the main looper. */
    public final kotlinx.coroutines.CoroutineScope mainScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.ExecutorsKt.from(new android.os.Handler(android.os.Looper.getMainLooper())::post));
}
