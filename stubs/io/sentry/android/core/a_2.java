// Stand-in for Sentry's ANR watchdog state: the last recorded uptime and the pending flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public volatile long x;
    public final AtomicBoolean y_3 = new AtomicBoolean();
}
