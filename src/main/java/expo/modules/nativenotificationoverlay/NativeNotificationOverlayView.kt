/*
 * Hosts React children in a separate transparent Dialog window pinned to the top of the current
 * activity, instead of laying them out in the host view. Child operations from React are
 * redirected into one shared contentContainer, which is moved into a new Dialog whenever the
 * current activity changes. The presented prop, attach and detach callbacks and host lifecycle
 * events all go through showForCurrentActivity and dismissDialog, which keep dialog,
 * dialogActivity and registeredWindow in step. A requested hide raises onDidHide once the dialog
 * is gone. Emptying the container raises onDidDetachContent one frame later, and Back or Escape
 * raise onRequestClose while blocking.
 */
package expo.modules.nativenotificationoverlay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.WindowCompat
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.uimanager.ThemedReactContext
import contrast.ContrastHelper
import cutout.CutoutHelper
import decor.WindowHelper
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView
import app.notificationoverlay.OverlayKeyListener
import app.notificationoverlay.TouchInterceptLayout
import app.dispatch.TaskRunner
import java.util.ArrayList

class NativeNotificationOverlayView(context: Context, appContext: AppContext) :
  ExpoView(context, appContext), LifecycleEventListener {
  /**
   * The view must be created with a ThemedReactContext, or this cast throws. That context supplies
   * the current activity, lifecycle callbacks and extra-window registration.
   */
  private val reactContext = context as ThemedReactContext
  /**
   * A single container owns every child and is reparented into whichever dialog is current, so
   * children survive a change of activity.
   */
  private val contentContainer = TouchInterceptLayout(reactContext)
  val onDidHide by EventDispatcher<Unit>()
  val onRequestClose by EventDispatcher<Unit>()
  val onDidDetachContent by EventDispatcher<Unit>()
  private var dialog: Dialog? = null
  private var dialogActivity: Activity? = null
  private var registeredWindow: Window? = null
  /**
   * Set when a child is added and cleared only when the frame check still finds the container
   * empty, so onDidDetachContent fires once per fill.
   */
  private var contentAttached = false
  /**
   * Keeps at most one frame check posted at a time.
   */
  private var detachCheckPosted = false
  /**
   * Set only when presented turns false. Because onDidHide needs this flag, dismissals caused by
   * lifecycle or activity changes alone raise no event.
   */
  private var nativeHideRequested = false
  private var destroyed = false

  var blocking: Boolean = true
    set(value) {
      field = value
      // Reapplies window flags and size at once; updateWindow returns early while there is no
      // dialog.
      updateWindow()
    }

  var presented: Boolean = false
    set(value) {
      // A re-sent identical value neither shows again nor raises a second onDidHide.
      if (field == value) return
      field = value
      if (value) {
        // Drops a pending hide, so a quick hide-then-show does not raise a stale onDidHide.
        nativeHideRequested = false
        // If the host is not attached yet, onAttachedToWindow shows the dialog later.
        if (isAttachedToWindow) showForCurrentActivity()
      } else {
        dismissDialog(true)
      }
    }

  init {
    orientation = VERTICAL
    reactContext.addLifecycleEventListener(this)
  }

  /**
   * Repeat calls do nothing. Clearing the request first means the dismissal here raises no
   * onDidHide.
   */
  fun destroy() {
    if (destroyed) return
    destroyed = true
    nativeHideRequested = false
    reactContext.removeLifecycleEventListener(this)
    dismissDialog()
  }

  /**
   * Children go into contentContainer, not this host, and the index is clamped: index 5 with 2
   * children inserts at 2.
   */
  override fun addView(child: View?, index: Int) {
    if (child == null) return
    val parent = child.parent
    if (parent is ViewGroup) parent.removeView(child)
    contentAttached = true
    contentContainer.addView(child, index.coerceIn(0, contentContainer.childCount))
  }

  override fun removeView(child: View?) {
    // Only children of the container are removed, but the empty check is scheduled either way.
    if (child != null && child.parent === contentContainer) contentContainer.removeView(child)
    scheduleContentDetachCheck()
  }

  override fun removeViewAt(index: Int) {
    getChildAt(index)?.let(::removeView)
  }

  /**
   * Reports the container's children, so React's child bookkeeping matches where the views
   * actually live.
   */
  override fun getChildAt(index: Int): View? =
    if (index in 0 until contentContainer.childCount) contentContainer.getChildAt(index) else null

  override fun getChildCount(): Int = contentContainer.childCount

  override fun setId(id: Int) {
    super.setId(id)
    // The container carries the same id as the host.
    contentContainer.id = id
  }

  override fun addChildrenForAccessibility(outChildren: ArrayList<View>) {
    // Children live in the dialog window; this host reports none of them.
  }

  override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
    // The host itself stays silent for accessibility.
    return false
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Takes the size the parent offers, ignoring children; that height sets the dialog height when
    // not blocking.
    setMeasuredDimension(
      View.MeasureSpec.getSize(widthMeasureSpec),
      View.MeasureSpec.getSize(heightMeasureSpec),
    )
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Children are laid out inside the dialog window, not by this host.
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Keeps a non-blocking dialog as tall as this host.
    updateWindowSize(h)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    showForCurrentActivity()
  }

  override fun onDetachedFromWindow() {
    // No hide is acknowledged here, so onDidHide fires only if a hide was already pending.
    dismissDialog()
    super.onDetachedFromWindow()
  }

  override fun onHostResume() {
    // Re-shows after resume, which may bring a different activity instance.
    if (isAttachedToWindow) showForCurrentActivity()
  }

  override fun onHostPause() {
  }

  override fun onHostDestroy() {
    dismissDialog()
  }

  private fun showForCurrentActivity() {
    if (destroyed || !presented) return
    val activity = reactContext.reactApplicationContext.currentActivity
    if (activity == null || activity.isFinishing || activity.isDestroyed) return

    // A new activity means the old dialog is dropped and a fresh one built for it.
    if (dialogActivity !== activity) {
      dismissDialog()
      dialogActivity = activity
      dialog = createDialog(activity)
    }

    dialog?.let { current ->
      if (!current.isShowing) {
        // The first updateWindow sets flags before show; sizing waits for the second call, because
        // updateWindowSize acts only on a showing dialog.
        updateWindow()
        current.show()
        current.window?.let { window ->
          registeredWindow = window
          reactContext.onExtraWindowCreate(window)
        }
      }
      updateWindow()
    }
  }

  private fun createDialog(activity: Activity): Dialog {
    // Detach the shared container from any previous owner before reusing it.
    (contentContainer.parent as? ViewGroup)?.removeView(contentContainer)

    return Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar).apply {
      // Not cancelable, so outside touches and default Back handling leave the dialog open; Back
      // and Escape reach onDialogKey instead.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      setContentView(contentContainer)
      setOnDismissListener {
        // Completes a requested hide when the dismissal finishes through the dialog.
        completeNativeHideIfRequested()
      }
      setOnKeyListener(OverlayKeyListener.OverlayViewKeyListener(this@NativeNotificationOverlayView))
    }
  }

  private fun dismissDialog(acknowledgeHide: Boolean = false) {
    // Fields are cleared before dismissing, so the next showForCurrentActivity always builds a new
    // dialog.
    if (acknowledgeHide) nativeHideRequested = true
    registeredWindow?.let(reactContext::onExtraWindowDestroy)
    registeredWindow = null

    val ownedDialog = dialog
    val ownedActivity = dialogActivity
    dialog = null
    dialogActivity = null

    // If the activity is finishing, wasShowing is false, dismiss is skipped and any requested
    // onDidHide fires right here.
    val wasShowing = ownedDialog != null &&
      ownedDialog.isShowing &&
      !(ownedActivity?.isFinishing ?: false) &&
      !(ownedActivity?.isDestroyed ?: false)
    if (wasShowing) ownedDialog?.dismiss()

    (contentContainer.parent as? ViewGroup)?.removeView(contentContainer)

    // A dialog that was not dismissed here never reports onDismiss, so finish the hide directly.
    if (!wasShowing) completeNativeHideIfRequested()
  }

  private fun completeNativeHideIfRequested() {
    if (!nativeHideRequested || destroyed) return
    // Consuming the request means the listener path and the direct path together raise onDidHide
    // at most once.
    nativeHideRequested = false
    onDidHide(Unit)
  }

  private fun scheduleContentDetachCheck() {
    // Schedules only when the container has just gone empty after holding content.
    if (destroyed || contentContainer.childCount != 0 || !contentAttached || detachCheckPosted) return
    detachCheckPosted = true
    postOnAnimation(TaskRunner(28, this))
  }

  private fun updateWindow() {
    val window = dialog?.window ?: return
    window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    window.setDimAmount(0f)
    window.setWindowAnimations(0)
    window.clearFlags(
      WindowManager.LayoutParams.FLAG_DIM_BEHIND or
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
    )
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    WindowHelper.setDecorFitsSystemWindows(window, false)
    // Draw edge to edge behind transparent system bars.
    window.setStatusBarColor(android.graphics.Color.TRANSPARENT)
    window.setNavigationBarColor(android.graphics.Color.TRANSPARENT)
    WindowCompat.getInsetsController(window, window.decorView).apply {
      isAppearanceLightStatusBars = false
      isAppearanceLightNavigationBars = false
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) CutoutHelper.enableShortEdges(window)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContrastHelper.relaxNavigationBar(window)
      ContrastHelper.relaxStatusBar(window)
    }

    // Mirror the activity's secure flag on the overlay window.
    val secure = (dialogActivity?.window?.attributes?.flags ?: 0) and
      WindowManager.LayoutParams.FLAG_SECURE != 0
    if (secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    // Blocking windows take focus and every touch; otherwise NOT_FOCUSABLE and NOT_TOUCH_MODAL let
    // outside touches and keys reach the activity.
    if (blocking) {
      window.clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
      )
    } else {
      window.addFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
      )
    }
    window.setGravity(Gravity.TOP)
    updateWindowSize(height)
  }

  private fun updateWindowSize(measuredHeight: Int) {
    val window = dialog?.takeIf { it.isShowing }?.window ?: return
    // Blocking fills the screen; otherwise height follows the host with a floor of 1, so a host
    // height of 0 gives a 1 px window.
    if (blocking) window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    else window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxOf(1, measuredHeight))
  }

  companion object {
    // The frame callback posted by scheduleContentDetachCheck (TaskRunner case 28).
    @JvmStatic
    fun checkContentDetached(view: NativeNotificationOverlayView) = with(view) {
      // Cleared first so a later removal can post a new check.
      detachCheckPosted = false
      // Recheck on the next frame; a replacement child may have been added meanwhile.
      if (!destroyed && contentContainer.childCount == 0 && contentAttached) {
        contentAttached = false
        onDidDetachContent(Unit)
      }
    }

    // The dialog's key listener (OverlayViewKeyListener).
    @JvmStatic
    fun onDialogKey(view: NativeNotificationOverlayView, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
      if (view.blocking && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) &&
        event.action == KeyEvent.ACTION_UP) {
        view.onRequestClose(Unit)
        true
      } else {
        false
      }
  }
}
