// Stand-in for Sentry's OptionsConfiguration: configures options.
package io.sentry;

public interface r1_2 {
    void a(SentryOptions options);
}
