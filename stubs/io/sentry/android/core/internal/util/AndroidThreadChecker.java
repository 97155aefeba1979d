// Stand-in for Sentry's AndroidThreadChecker: its instance and the recorded main thread id.
package io.sentry.android.core.internal.util;

public class AndroidThreadChecker {
    public static final AndroidThreadChecker instance = new AndroidThreadChecker();
    public static volatile int mainThreadId;
}
