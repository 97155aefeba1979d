// Stand-in for React Native's ReactContext: a context wrapper with the current activity that records the device events it emits.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
    public Activity currentActivity;
    public final List<String> emittedEvents = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public int hostResumeCount;

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        hostResumeCount++;
    }

    /**
     * Only records the event name; React Native's ReactContext sends the event to JS.
     */
    public void emitDeviceEvent(String eventName) {
        emittedEvents.add(eventName);
    }

    public final List<Exception> handledExceptions = new ArrayList<>();

    public void handleException(Exception e) {
        handledExceptions.add(e);
    }
}
