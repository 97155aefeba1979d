/*
 * Adapts dialog key handling for two targets. One forwards to
 * NativeNotificationOverlayView.onDialogKey and returns its result, and the other handles the back
 * key for CropImageActivity.
 */
package app.notificationoverlay

import android.content.DialogInterface
import android.view.KeyEvent

import com.canhub.cropper.CropImageActivity

import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView

fun interface OverlayKeyListener : DialogInterface.OnKeyListener {
  class OverlayViewKeyListener(private val target: NativeNotificationOverlayView) : OverlayKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
      return NativeNotificationOverlayView.onDialogKey(target, dialog, keyCode, event)
    }
  }

  class CropImageActivityOverlayKeyListener(private val target: CropImageActivity) : OverlayKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
      // Only the back key's release acts, so the press and the release do not both cancel the
      // activity.
      if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
        target.setResultCancel()
        target.finish()
      }
      // True is returned for every key, so the dialog's default key handling never runs while this
      // listener is set.
      return true
    }
  }
}
