// Stand-in for a minified Sentry Android holder of a shared instance.
package io.sentry.android.core;

public final class d0_2 {
    public static final d0_2 instance = new d0_2();
}
