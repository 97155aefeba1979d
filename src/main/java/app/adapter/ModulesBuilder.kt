/*
 * Both factory methods pass the React application context to the adapter package in reactPackage
 * and return its lists unchanged, so reactPackage must be set before either one runs. extra and
 * moduleProvider are only stored here and are never read.
 */
package app.adapter

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import expo.modules.adapters.react.ReactAdapterPackage
import io.sentry.internal.debugmeta.ModuleSource

/**
 * Builds the native modules and view managers of the Expo packages that [moduleProvider] holds,
 * through [reactPackage].
 */
class ModulesBuilder {
    var reactPackage: ReactAdapterPackage? = null
    var extra: Any? = null
    var moduleProvider: ModuleSource? = null

    /**
     * checkNotNull throws IllegalStateException while reactPackage is still null.
     */
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        checkNotNull(reactPackage).createNativeModules(reactContext)

    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        checkNotNull(reactPackage).createViewManagers(reactContext)
}
