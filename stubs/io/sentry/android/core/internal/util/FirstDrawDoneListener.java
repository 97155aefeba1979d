// Stand-in for Sentry's first-draw helper: records the decor view and the runnable to run on its first draw.
package io.sentry.android.core.internal.util;

import android.view.View;

import io.sentry.android.core.BuildInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class FirstDrawDoneListener {
    public static final List<Object[]> registered = new ArrayList<>();

    /**
     * This never runs onFirstDraw, while Sentry's version runs it after the view's first draw.
     */
    public static void registerForNextDraw(View decorView, Runnable onFirstDraw, BuildInfoProvider buildInfo) {
        synchronized (registered) { registered.add(new Object[] {decorView, onFirstDraw, buildInfo}); }
    }
}
