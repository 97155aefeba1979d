// Stand-in for React Native's RootView: told when a child's native gesture ends (a) or starts (b).
package com.facebook.react.uimanager;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface F_2 {
    void a(ViewGroup group, MotionEvent ev);

    void b(ViewGroup group, MotionEvent ev);
}
