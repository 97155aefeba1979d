// Stand-in for a merged Runnable: kind 28 tells a release listener the release is done.
package io.sentry.android.core;

import common.ReleaseListener;

public class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((ReleaseListener) target).onReleased();
        }
    }
}
