/*
 * Acts as the view destroy callback, and a view that is not a NativeNotificationOverlayView causes
 * a ClassCastException.
 */
package app.notificationoverlay

import android.view.View

import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView

class ViewDestroyer : (View) -> Unit {
  override fun invoke(view: View) {
    (view as NativeNotificationOverlayView).destroy()
  }
}
