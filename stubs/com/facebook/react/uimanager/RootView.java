// Stand-in for React Native's RootView: told when a child's native gesture ends or starts.
package com.facebook.react.uimanager;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface RootView {
    void onChildEndedNativeGesture(ViewGroup group, MotionEvent ev);

    void onChildStartedNativeGesture(ViewGroup group, MotionEvent ev);
}
