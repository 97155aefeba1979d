// Stand-in for React Native's ThemedReactContext: its application context and lifecycle listeners.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.Window;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemedReactContext extends ThemedReactContextBase {
    private final ReactApplicationContext reactApplicationContext;
    public final List<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        this.reactApplicationContext = reactApplicationContext;
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    /**
     * Keeps listeners in its own list; React Native's themed context registers them on the
     * application context.
     */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void onExtraWindowCreate(Window window) {
    }

    public void onExtraWindowDestroy(Window window) {
    }
}
