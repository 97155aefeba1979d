// Stand-in for Sentry's SentryLevel, in increasing severity.
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
