// Stand-in for React Native's ReactHostImpl: holds the executor, lifecycle state, listeners and errors that callers read.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;
import com.facebook.react.common.LifecycleState;
import i3.d_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class ReactHostImpl implements com.facebook.react.ReactHost {
    public final Context context;
    public final Object delegate;
    public final Object componentFactory;
    public final Executor e = Runnable::run;
    public final StateManager o = new StateManager();
    public final d_2 n = new d_2();
    public final CopyOnWriteArrayList<Object> r = new CopyOnWriteArrayList<>();
    public final List<Exception> errors = new ArrayList<>();
    public Activity activity;

    public ReactHostImpl(Context context, Object delegate, Object componentFactory) {
        this.context = context;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
    }

    public Activity b() {
        return activity;
    }

    @Override
    public boolean onBackPressed() {
        // No JS engine runs here, so no JS back handler answers.
        return false;
    }

    public void handleHostException(Exception error) {
        n.f("handleHostException(message = \"" + error.getMessage() + "\")", null);
        errors.add(error);
    }

    public static class StateManager {
        public Object r = LifecycleState.BEFORE_CREATE;
        public Object q = new d_2();
    }
}
