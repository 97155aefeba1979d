// Stand-in for Sentry React Native's module implementation: the helpers its screenshots use.
package io.sentry.react;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.BuildInfoProvider;

public class RNSentryModuleImpl {
    /** Screenshots log nothing here: the logger drops what it is told. */
    public static ILogger logger = new ILogger() {
        @Override public void log(SentryLevel level, String message, Object... args) {}
        @Override public void log(SentryLevel level, String message, Throwable throwable) {}
        @Override public void log(SentryLevel level, Throwable throwable, String message, Object... args) {}
        @Override public boolean isEnabled(SentryLevel level) { return false; }
    };
    public static BuildInfoProvider buildInfo = new BuildInfoProvider();
}
