/*
 * Holds singleton prop setters, one per Boolean prop. Each assigns the incoming value to the
 * matching property of NativeNotificationOverlayView, and the module passes them to its prop
 * definitions.
 */
package app.notificationoverlay

import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView

interface OverlayFlagSetter : (NativeNotificationOverlayView, Boolean) -> Unit {
  object blocking : OverlayFlagSetter {
    override fun invoke(view: NativeNotificationOverlayView, value: Boolean) {
      view.blocking = value
    }
  }

  object presented : OverlayFlagSetter {
    override fun invoke(view: NativeNotificationOverlayView, value: Boolean) {
      view.presented = value
    }
  }
}
