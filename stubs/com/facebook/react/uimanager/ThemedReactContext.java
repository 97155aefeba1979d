// Stand-in for React Native's ThemedReactContext: its application context, lifecycle listeners and extra windows.
package com.facebook.react.uimanager;

import android.content.Context;
import android.view.Window;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemedReactContext extends J {
    private final ReactApplicationContext reactApplicationContext;
    public final List<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    public final List<Window> extraWindows = new ArrayList<>();

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        this.reactApplicationContext = reactApplicationContext;
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void onExtraWindowCreate(Window window) {
        extraWindows.add(window);
    }

    public void onExtraWindowDestroy(Window window) {
        extraWindows.remove(window);
    }
}
