// Stand-in for React Native's JSTouchDispatcher: sends touch events of its root view to the event dispatcher.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.facebook.react.uimanager.events.EventDispatcher;

public class JSTouchDispatcher {
    public final ViewGroup root;
    // True while a child handles a native gesture; touches are then not sent.
    public boolean childIsHandlingNativeGesture;

    public JSTouchDispatcher(ViewGroup root) {
        this.root = root;
    }

    public void handleTouchEvent(MotionEvent ev, EventDispatcher dispatcher, Context context) {
        if (childIsHandlingNativeGesture || dispatcher == null) return;
        // Sends a copy of the raw MotionEvent; React Native sends a TouchEvent for the touched
        // view's tag.
        dispatcher.dispatchEvent(MotionEvent.obtain(ev));
    }

    public void onChildStartedNativeGesture(MotionEvent ev, EventDispatcher dispatcher, Context context) {
        if (childIsHandlingNativeGesture) return;
        if (dispatcher != null) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            dispatcher.dispatchEvent(cancel);
        }
        childIsHandlingNativeGesture = true;
    }
}
