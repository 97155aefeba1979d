// Stand-in for an ExoPlayer timed sample: its time in microseconds.
package parsing;

public class TimedSample {
    public final long timeUs;

    public TimedSample(long timeUs) {
        this.timeUs = timeUs;
    }
}
