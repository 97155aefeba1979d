// Stand-in for Sentry's ICurrentDateProvider.
package io.sentry.transport;

public interface ICurrentDateProvider {
    long getCurrentTimeMillis();
}
