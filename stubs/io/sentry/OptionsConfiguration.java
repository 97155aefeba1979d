// Stand-in for Sentry's OptionsConfiguration: configures options.
package io.sentry;

public interface OptionsConfiguration {
    void configure(SentryOptions options);
}
