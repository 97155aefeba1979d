// Stand-in for Sentry React Native's module implementation: the helpers its screenshots use.
package io.sentry.react;

import io.sentry.android.core.M_2;

public class RNSentryModuleImpl {
    public static M_2 logger = new M_2();
    public static M_2 buildInfo = new M_2();
}
