/*
 * Both methods take a React application context and return lists; the view managers are typed with
 * wildcards for the view and the shadow node.
 */
package app.packages

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import reactpackages.NativePackage

/** A React package that makes native modules and view managers for a React application context. */
interface ModulePackage : NativePackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>

    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>>
}
