/*
 * Checks that the crop activity's overlay key listener consumes every key it is given but acts
 * only on a released back key, which cancels the result and then finishes the activity. The Crop
 * subclass records those two calls instead of performing them.
 */
package app.notificationoverlay

import android.app.Dialog
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OverlayKeyListenerTest {
  class Crop : CropImageActivity() {
    val calls = mutableListOf<String>()
    override fun setResultCancel() { calls += "cancel" }
    override fun finish() { calls += "finish" }
  }

  @Test
  fun cropBackUpCancelsAndFinishesOnceAndEveryKeyIsConsumed() {
    val activity = Crop()
    val listener = OverlayKeyListener.CropImageActivityOverlayKeyListener(activity)
    val dialog = Dialog(RuntimeEnvironment.getApplication())
    // Each pair is a KeyEvent action then a key code; 0 is a press and 1 a release. Only the last
    // pair is a released back key, yet the press and the other key still return true.
    for ((action, code) in listOf(0 to KeyEvent.KEYCODE_BACK, 1 to KeyEvent.KEYCODE_A, 1 to KeyEvent.KEYCODE_BACK)) {
      assertTrue(listener.onKey(dialog, code, KeyEvent(action, code)))
    }
    assertEquals(listOf("cancel", "finish"), activity.calls)
  }
}
