// Stand-in for React Native's WindowUtil: the edge-to-edge feature flag and the window set-up it drives.
package com.facebook.react.views.view

import android.app.Activity
import android.os.Build

var isEdgeToEdgeFeatureFlagOn: Boolean = false
  internal set

fun setEdgeToEdgeFeatureFlagOn() {
  isEdgeToEdgeFeatureFlagOn = true
}

fun updateEdgeToEdgeFeatureFlag(activity: Activity) {
  if (isEdgeToEdgeFeatureFlagOn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    activity.window.setDecorFitsSystemWindows(false)
  }
}

fun android.view.Window.setStatusBarTranslucency(isTranslucent: Boolean) {
  // A translucent status bar consumes the top inset, so the content draws under the status bar.
  if (isTranslucent) {
    decorView.setOnApplyWindowInsetsListener { v, insets ->
      val defaultInsets = v.onApplyWindowInsets(insets)
      @Suppress("DEPRECATION")
      defaultInsets.replaceSystemWindowInsets(
        defaultInsets.systemWindowInsetLeft,
        0,
        defaultInsets.systemWindowInsetRight,
        defaultInsets.systemWindowInsetBottom,
      )
    }
  } else {
    decorView.setOnApplyWindowInsetsListener(null)
  }
  decorView.requestApplyInsets()
}
