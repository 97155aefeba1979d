/*
 * Provides a module package whose native modules and view managers all come from one
 * ModulesBuilder. The builder is set up once per instance with a ReactAdapterPackage and with a
 * module provider that holds the list returned by ExpoModules.modules().
 */
package app.expo

import app.modules.ExpoModules
import app.adapter.ModulesBuilder
import app.packages.ModulePackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import expo.modules.adapters.react.ReactAdapterPackage
import io.sentry.internal.debugmeta.ModuleSource

/**
 * Module package that delegates to a [ModulesBuilder] built from the installed Expo module packages.
 */
@Suppress("Deprecation", "DEPRECATION")
class ExpoReactPackage : ModulePackage {
  @JvmField
  val delegate = ExpoModules.modules().let {
    ModulesBuilder().apply {
      reactPackage = ReactAdapterPackage()
      extra = null
      moduleProvider = ModuleSource(9, false).apply { delegatePackages = it }
    }
  }

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return delegate.createNativeModules(reactContext)
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return delegate.createViewManagers(reactContext)
  }

  companion object {
    /**
     * Lazily created [ReactAdapterPackage].
     */
    @Suppress("HasPlatformType")
    val transitionalPackage by lazy(::ReactAdapterPackage)
  }
}
