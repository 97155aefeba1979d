// Stand-in for Sentry's SentryOptions: the logger replay code reports through.
package io.sentry;

public class D2_2 {
    public ILogger logger;

    public D2_2(ILogger logger) {
        this.logger = logger;
    }
}
