// Stand-in for React Native's JavaTimerManager: its idle-callback state and frame-callback restarts.
package com.facebook.react.modules.core;

import app.scheduling.LifecycleEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class JavaTimerManager {
    public final Object reactContext;
    public final Scheduler scheduler = new Scheduler();
    public final Object idleCallbackGuard = new Object();
    public final AtomicBoolean isRunningTasks = new AtomicBoolean();
    public final Object idleCallback = new Object();
    public boolean sendingIdleEvents;
    public int frameCallbackResets;
    public int idleCallbackChecks;

    public JavaTimerManager(Object reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Only counts calls; no frame callback is removed from the choreographer.
     */
    public void clearFrameCallback() {
        frameCallbackResets++;
    }

    public void maybeIdleCallback() {
        idleCallbackChecks++;
    }

    /** The choreographer: the callbacks registered per event. */
    public static class Scheduler {
        public final Map<LifecycleEvent, List<Object>> callbacks = new HashMap<>();

        public void addCallback(LifecycleEvent event, Object callback) {
            callbacks.computeIfAbsent(event, e -> new ArrayList<>()).add(callback);
        }

        public void removeCallback(LifecycleEvent event, Object callback) {
            List<Object> list = callbacks.get(event);
            if (list != null) {
                list.remove(callback);
            }
        }
    }
}
