/*
 * Verifies application startup and the main screen: what MainApplication leaves behind after
 * onCreate, how the static lifecycle-listener registry is filled and notified, the splash screen's
 * pre-draw hold and timed removal, and back-press handling. Robolectric creates the application,
 * so onCreate has already run when app is first read. The listener registry is static and shared
 * across tests, so it is reset after each one.
 */
package com.ixmevo.yonunca

import android.app.Application
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import appevents.AppLifecycleListener
import channel.ReleaseChannel
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.isEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import featureflags.FeatureFlagSetDefault
import host.ReactHostHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import react.HostDelegate
import registry.ApplicationListenerRegistry
import runtime.RuntimeInit
import runtime.RuntimeSettings
import splash.SplashScreenState
import splashhost.SplashScreenHost
import typefaces.FontRegistry
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  /**
   * Cast on every read; it fails if the application Robolectric creates is not MainApplication.
   */
  private val app get() = RuntimeEnvironment.getApplication() as MainApplication

  @After
  fun clearListeners() {
    // Without this reset, a list of fake listeners would leak into the next test.
    ApplicationListenerRegistry.listeners = null
  }

  @Test
  fun onCreateLoadsFontsFlagsAndListeners() {
    // Reading app is enough here, since the assertions below check state that startup left behind.
    app
    assertNotNull(FontRegistry.instance.typefaces["Onest"])
    assertNotNull(FontRegistry.instance.typefaces["Inter"])
    assertEquals(ReleaseChannel.STABLE, RuntimeSettings.releaseChannel)
    // STABLE is ordinal 0, which picks the default flag set.
    assertTrue(ReactNativeFeatureFlagsCxxInterop.overrides is FeatureFlagSetDefault)
    assertTrue(RuntimeSettings.initialized)
    assertSame(OpenSourceMergedSoMapping, SoLoader.mapping)
    assertTrue(RuntimeInit.loaded)
    assertTrue(isEdgeToEdgeFeatureFlagOn)
    assertNotNull(ApplicationListenerRegistry.listeners)
  }

  @Test
  fun listenersHearOfCreationAndEachConfigurationChange() {
    val heard = mutableListOf<Any>()
    val listener = object : AppLifecycleListener {
      override fun onCreate(application: Application) { heard += application }
      override fun onConfigurationChanged(newConfig: Configuration) { heard += newConfig }
    }
    // The same listener twice shows that every entry is called, duplicates included: one onCreate
    // and one configuration change give four records.
    ApplicationListenerRegistry.listeners = listOf(listener, listener)
    app.onCreate()
    val config = Configuration()
    app.onConfigurationChanged(config)
    assertEquals(listOf(app, app, config, config), heard)
  }

  @Test
  fun listenerListIsBuiltOnce() {
    // With the list cleared, the first configuration change builds it, and the second must reuse
    // that same instance.
    ApplicationListenerRegistry.listeners = null
    app.onConfigurationChanged(Configuration())
    val built = ApplicationListenerRegistry.listeners
    assertNotNull(built)
    app.onConfigurationChanged(Configuration())
    assertSame(built, ApplicationListenerRegistry.listeners)
  }

  @Test
  fun mainScreenShowsSplashUntilContentAppears() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val controller = SplashScreenState.splashScreen!!
    val host = controller.delegate as SplashScreenHost
    val decor = activity.window.decorView as ViewGroup
    val splash = host.provider.view
    assertSame(decor, splash.parent)

    // React's host is built once and the delegate loaded the main component.
    assertNotNull(ReactHostHolder.reactHost)
    val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as HostDelegate.RootView
    assertEquals("main", root.componentName)

    val content = activity.findViewById<View>(android.R.id.content)
    // dispatchOnPreDraw is true while a listener cancels the frame.
    assertTrue(content.viewTreeObserver.dispatchOnPreDraw())
    ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
    // After CONTENT_APPEARED the listener no longer cancels the frame, and within 100 ms of looper
    // time the splash view is detached.
    assertFalse(content.viewTreeObserver.dispatchOnPreDraw())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    assertEquals(null, splash.parent)
  }

  @Test
  fun splashGoesAfterItsDuration() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = SplashScreenState.splashScreen!!.delegate as SplashScreenHost
    val content = activity.findViewById<View>(android.R.id.content)
    // Without the content marker, the splash is held until 500 ms of looper time pass, after which
    // the pre-draw hold ends.
    assertTrue(host.keepOnScreen)
    assertTrue(content.viewTreeObserver.dispatchOnPreDraw())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    assertFalse(host.keepOnScreen)
    assertFalse(content.viewTreeObserver.dispatchOnPreDraw())
  }

  @Test
  fun backPressFinishesTheActivity() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Back on the main screen is expected to finish the activity.
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }
}
