// Stand-in for Sentry's SentryNdk: closing the native SDK does nothing (no native code).
package io.sentry.android.ndk;

public class SentryNdk {
    public static synchronized void close() {
    }
}
