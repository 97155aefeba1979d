// Stand-in for React Native's JSPointerDispatcher: records the motion events it handles.
package com.facebook.react.uimanager;

import android.view.MotionEvent;

import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class JSPointerDispatcher {
    public final List<MotionEvent> handled = new ArrayList<>();

    /**
     * Records the event; the dispatcher is never used.
     */
    public void handleMotionEvent(MotionEvent event, EventDispatcher dispatcher) { handled.add(event); }
}
