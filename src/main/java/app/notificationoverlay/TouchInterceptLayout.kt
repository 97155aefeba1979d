package app.notificationoverlay

import android.view.MotionEvent
import android.view.ViewGroup

import com.facebook.react.uimanager.F_2
import com.facebook.react.uimanager.J
import com.facebook.react.uimanager.Q_2
import com.facebook.react.uimanager.h_2

import views.BaseViewGroup

/**
 * Layout that forwards its touch events to the React Native touch dispatcher
 * and consumes every touch event that reaches it.
 */
class TouchInterceptLayout(val reactContext: J) :
  BaseViewGroup(reactContext),
  F_2 {

  val gestureHandler = h_2(this)

  init {
    // Children may draw outside this layout's bounds and padding.
    clipChildren = false
    clipToPadding = false
    // Transparent background.
    setBackgroundColor(0x00000000)
  }

  override fun a(group: ViewGroup?, ev: MotionEvent?) {
    Q_2.f(reactContext)
    gestureHandler.d = false
  }

  override fun b(group: ViewGroup?, ev: MotionEvent) {
    val dispatcher = Q_2.f(reactContext)
    gestureHandler.d(ev, dispatcher, reactContext)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val dispatcher = Q_2.f(reactContext)
    gestureHandler.c(ev, dispatcher, reactContext)
    // Events are only fed to the handler first; the intercept decision stays with the superclass.
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val dispatcher = Q_2.f(reactContext)
    gestureHandler.c(ev, dispatcher, reactContext)
    super.onTouchEvent(ev)
    // The superclass result is ignored; returning true keeps later events of the gesture coming
    // here.
    return true
  }

  override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    // no-op: children cannot disable interception.
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    // no-op
  }
}
