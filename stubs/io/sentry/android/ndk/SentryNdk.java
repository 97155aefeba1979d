// Stand-in for Sentry's SentryNdk: records that the native SDK was closed (no native code).
package io.sentry.android.ndk;

public class SentryNdk {
    public static int closeCount;

    public static synchronized void a() {
        closeCount++;
    }
}
