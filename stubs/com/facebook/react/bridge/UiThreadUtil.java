// Stand-in for React Native's UiThreadUtil: the main-thread handler and the UI-thread assertion.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
    private static Handler uiThreadHandler;

    public static synchronized Handler getUiThreadHandler() {
        if (uiThreadHandler == null) {
            uiThreadHandler = new Handler(Looper.getMainLooper());
        }
        return uiThreadHandler;
    }

    public static void assertOnUiThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new AssertionError("Expected to run on UI thread!");
        }
    }
}
