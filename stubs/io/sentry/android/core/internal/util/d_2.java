// Stand-in for Sentry's AndroidThreadChecker: its instance and the recorded main thread id.
package io.sentry.android.core.internal.util;

public class d_2 {
    public static final d_2 a = new d_2();
    public static volatile int b;
}
