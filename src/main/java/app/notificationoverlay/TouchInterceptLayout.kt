/*
 * Serves as a transparent, unclipped root view that hands each touch to one JSTouchDispatcher.
 * Every call fetches the event dispatcher from reactContext again. Native-gesture callbacks from
 * children switch the dispatcher's state on and off.
 */
package app.notificationoverlay

import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup

import com.facebook.react.uimanager.JSTouchDispatcher
import com.facebook.react.uimanager.RootView
import com.facebook.react.uimanager.ThemedReactContextBase
import com.facebook.react.uimanager.UIManagerHelper

import views.BaseViewGroup

/**
 * Layout that forwards its touch events to the React Native touch dispatcher
 * and consumes every touch event that reaches it.
 */
class TouchInterceptLayout(val reactContext: ThemedReactContextBase) :
  BaseViewGroup(reactContext),
  RootView {

  /**
   * One dispatcher instance is kept so that gesture state carries across the intercept, touch and
   * native-gesture calls.
   */
  val touchDispatcher = JSTouchDispatcher(this)

  init {
    // With clipping off, children may draw outside this view's bounds.
    clipChildren = false
    clipToPadding = false
    setBackgroundColor(Color.TRANSPARENT)
  }

  override fun onChildEndedNativeGesture(group: ViewGroup?, ev: MotionEvent?) {
    UIManagerHelper.getEventDispatcher(reactContext)
    // Clearing the flag lets the dispatcher send touches to JS again once a child's native gesture
    // ends.
    touchDispatcher.childIsHandlingNativeGesture = false
  }

  override fun onChildStartedNativeGesture(group: ViewGroup?, ev: MotionEvent) {
    val dispatcher = UIManagerHelper.getEventDispatcher(reactContext)
    touchDispatcher.onChildStartedNativeGesture(ev, dispatcher, reactContext)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val dispatcher = UIManagerHelper.getEventDispatcher(reactContext)
    touchDispatcher.handleTouchEvent(ev, dispatcher, reactContext)
    // Events are forwarded to JS here even when they go on to a child, and the superclass still
    // decides whether to intercept.
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val dispatcher = UIManagerHelper.getEventDispatcher(reactContext)
    touchDispatcher.handleTouchEvent(ev, dispatcher, reactContext)
    super.onTouchEvent(ev)
    // Returning true claims the touch, so this view receives the rest of the gesture whatever the
    // superclass returned.
    return true
  }

  override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    // no-op: children cannot disable interception.
  }

  /**
   * Children are not positioned by this view.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    // no-op
  }
}
