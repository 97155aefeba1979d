// Stand-in for React Native's timer frame scheduling: its frame callback, which can be cancelled.
package timing;

import android.view.Choreographer;

public class TimerScheduler {
    public final TimerFrameCallback frameCallback = new TimerFrameCallback();

    public static class TimerFrameCallback implements Choreographer.FrameCallback {
        public volatile boolean cancelled;
        public long lastFrameTimeNanos;

        @Override
        public void doFrame(long frameTimeNanos) {
            if (!cancelled) {
                lastFrameTimeNanos = frameTimeNanos;
            }
        }
    }
}
