// Stand-in for the poster of a timer's frame callback: posts it at most once until cleared.
package timing;

public class FrameCallbackPoster {
    public boolean posted;
    public final TimerScheduler owner;

    public FrameCallbackPoster(TimerScheduler owner) {
        this.owner = owner;
    }
}
