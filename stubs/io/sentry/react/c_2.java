// Stand-in for Sentry React Native's module implementation: the helpers its screenshots use.
package io.sentry.react;

import io.sentry.android.core.M_2;

public class c_2 {
    public static M_2 m = new M_2();
    public static M_2 n = new M_2();
}
