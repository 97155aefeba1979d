// Stand-in for Sentry's SentryLevel.
package io.sentry;

public enum d2_2 {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
