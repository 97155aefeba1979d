// Stand-in for Sentry's ANR watchdog state: the last recorded uptime and the pending flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class ANRWatchDog {
    public volatile long lastKnownActiveUptimeMillis;
    public final AtomicBoolean reported = new AtomicBoolean();
}
