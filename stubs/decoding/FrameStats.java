// Stand-in for the frame statistics of the image decoder: counters, pending priority adjustments and the periodic tasks.
package decoding;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.PeriodicTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

import requests.ImageRequestKey;

public class FrameStats {
    public static final AtomicInteger fastFrames = new AtomicInteger();
    public static final AtomicInteger slowFrames = new AtomicInteger();
    public static final AtomicInteger frozenFrames = new AtomicInteger();
    public static final ConcurrentHashMap<ImageRequestKey, Integer> pendingAdjustments = new ConcurrentHashMap<>();
    /** The applied adjustment of each key. */
    public static final ConcurrentHashMap<ImageRequestKey, Integer> adjustments = new ConcurrentHashMap<>();
    public static final Lazy<Handler> handler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public static final PeriodicTask statsTask = new PeriodicTask(9);
    public static final PeriodicTask cleanupTask = new PeriodicTask(10);

    public static void adjust(ImageRequestKey key, int delta) {
        adjustments.merge(key, delta, Integer::sum);
    }
}
