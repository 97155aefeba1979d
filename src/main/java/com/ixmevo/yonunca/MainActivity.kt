package com.ixmevo.yonunca

import android.os.Build
import android.os.Bundle
import android.view.View
import callbacks.TaskLifecycleCallbacks
import com.facebook.react.bridge.ReactMarker
import expo.modules.splashscreen.SplashScreenOptions
import host.ReactBaseActivity
import predraw.ContentPreDrawListener
import splash.SplashScreenDuration
import splash.SplashScreenState
import splashhost.SplashScreenHost
import app.dispatch.SplashScreenController

class MainActivity : ReactBaseActivity() {
  override fun getMainComponentName(): String = "main"

  override fun invokeDefaultOnBackPressed() {
    // Up to Android 11 (API 30), move the task to the background instead of
    // finishing it; fall back to the default behavior otherwise.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack returns false when the task could not be moved, so the default back
      // handling runs instead.
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
    } else {
      super.invokeDefaultOnBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash controller is set up and published before super.onCreate, so it exists before any
    // React work starts.
    val splashScreenController = SplashScreenController(this, 23)
    (splashScreenController.delegate as SplashScreenHost).show()
    SplashScreenState.splashScreen = splashScreenController

    ReactMarker.addListener(SplashScreenState.listener)

    val content = findViewById<View>(android.R.id.content)
    // The pre-draw listener is attached to the content view, so it sees each frame before it is
    // drawn.
    content.viewTreeObserver.addOnPreDrawListener(ContentPreDrawListener(2, content))

    // Apply the configured splash screen duration
    val splashScreenOptions = SplashScreenOptions()
    SplashScreenState.splashScreen?.apply {
      (delegate as SplashScreenHost).configureAutoHide(SplashScreenDuration(splashScreenOptions.duration))
    }

    // On Android 12 and 13 (API 31 to 33), register activity lifecycle callbacks
    // on the application.
    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.S..Build.VERSION_CODES.TIRAMISU) {
      application.registerActivityLifecycleCallbacks(TaskLifecycleCallbacks(this, application, 1))
    }
    // Passing null instead of savedInstanceState means no saved state is restored after the
    // activity is recreated.
    super.onCreate(null)
  }
}
