// Stand-in for React Native's ReactHostImpl: holds the executor, lifecycle state, listeners and errors that callers read.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import com.facebook.react.common.LifecycleState;
import i3.ReactStateTracker;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class ReactHostImpl implements com.facebook.react.ReactHost {
    public final Context context;
    public final Object delegate;
    public final Object componentFactory;
    /**
     * Runs each task inline on the calling thread; React Native's host uses a background executor.
     */
    public final Executor executor = Runnable::run;
    public final StateManager lifecycleStateManager = new StateManager();
    public final ReactStateTracker stateTracker = new ReactStateTracker();
    public final CopyOnWriteArrayList<Object> instanceEventListeners = new CopyOnWriteArrayList<>();
    public final List<Exception> errors = new ArrayList<>();
    public Activity activity;

    public ReactHostImpl(Context context, Object delegate, Object componentFactory) {
        this.context = context;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
    }

    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public boolean onBackPressed() {
        // No JS engine runs here, so no JS back handler answers.
        return false;
    }

    /**
     * Only records the error; React Native's host also destroys itself.
     */
    public void handleHostException(Exception error) {
        stateTracker.enterState("handleHostException(message = \"" + error.getMessage() + "\")", null);
        errors.add(error);
    }

    public static class StateManager {
        public Object state = LifecycleState.BEFORE_CREATE;
        public Object stateTracker = new ReactStateTracker();
    }
}
