/*
 * Prepares the application process at startup: it registers the Onest and Inter typefaces, fixes
 * the release channel, initializes SoLoader, installs a React Native feature-flag set for that
 * channel, then loads the runtime and turns on edge-to-edge. Lifecycle listeners come from
 * ProviderFactory providers. They are built once into ApplicationListenerRegistry by whichever of
 * onCreate or onConfigurationChanged runs first, then reused for both events.
 */
package com.ixmevo.yonunca

import android.app.Application
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.TypedValue
import appevents.AppLifecycleListener
import channel.ReleaseChannel
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import errors.UnmatchedStartupModeException
import factory.ProviderFactory
import featureflags.FeatureFlagSet
import featureflags.FeatureFlagSetDefault
import fonts.FontResources
import host.AppHost
import app.dispatch2.CaseDispatcher
import registry.ApplicationListenerRegistry
import runtime.RuntimeInit
import runtime.RuntimeSettings
import typefaces.FontRegistry
import java.io.IOException

class MainApplication : Application(), AppHost {

  /**
   * Built in the constructor, before onCreate runs, from a CaseDispatcher that holds this
   * application.
   */
  @JvmField
  val reactHostDelegate = RuntimeInit.createLazy(CaseDispatcher(0, this))

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Create and cache the application lifecycle listeners on first use
    var listeners = ApplicationListenerRegistry.listeners
    if (listeners == null) {
      val list = ArrayList<AppLifecycleListener>()
      for (provider in ProviderFactory.getProviders()) {
        list.addAll(provider.createApplicationLifecycleListeners())
      }
      ApplicationListenerRegistry.listeners = list
      listeners = list
    }
    // Every cached listener is told of the new configuration.
    for (listener in listeners) {
      listener.onConfigurationChanged(newConfig)
    }
  }

  override fun onCreate() {
    super.onCreate()
    val fontRegistry = FontRegistry.instance
    // A restricted context skips font loading, and a null typeface is just not registered under
    // its name.
    val onest: Typeface? =
      if (isRestricted) {
        null
      } else {
        FontResources.loadFont(this, R.font.onest, TypedValue(), 0, null, false, false)
      }
    if (onest != null) {
      fontRegistry.typefaces.put("Onest", onest)
    }
    val inter: Typeface? =
      if (isRestricted) {
        null
      } else {
        FontResources.loadFont(this, R.font.inter, TypedValue(), 0, null, false, false)
      }
    if (inter != null) {
      fontRegistry.typefaces.put("Inter", inter)
    }

    // Both branches yield STABLE, from the upper-cased name or from the fallback.
    val releaseChannel =
      try {
        ReleaseChannel.valueOf("stable".uppercase())
      } catch (e: IllegalArgumentException) {
        ReleaseChannel.STABLE
      }
    RuntimeSettings.releaseChannel = releaseChannel

    // A mapping failure is rethrown unchecked, so startup aborts.
    try {
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      throw RuntimeException(e)
    }

    // The flag set, chosen by the channel's ordinal, is installed before RuntimeInit.load.
    // Ordinals past 2 throw UnmatchedStartupModeException.
    when (RuntimeSettings.releaseChannel.ordinal) {
      0 -> ReactNativeFeatureFlagsCxxInterop.override(FeatureFlagSetDefault(0))
      1 -> ReactNativeFeatureFlagsCxxInterop.override(FeatureFlagSet(0))
      2 -> ReactNativeFeatureFlagsCxxInterop.override(FeatureFlagSet(1))
      else -> throw UnmatchedStartupModeException(0)
    }
    RuntimeSettings.initialized = true
    RuntimeInit.load()
    setEdgeToEdgeFeatureFlagOn()

    // Create and cache the application lifecycle listeners on first use
    var listeners = ApplicationListenerRegistry.listeners
    if (listeners == null) {
      val list = ArrayList<AppLifecycleListener>()
      for (provider in ProviderFactory.getProviders()) {
        list.addAll(provider.createApplicationLifecycleListeners())
      }
      ApplicationListenerRegistry.listeners = list
      listeners = list
    }
    // Listeners get onCreate only after the runtime has loaded.
    for (listener in listeners) {
      listener.onCreate(this)
    }
  }
}
