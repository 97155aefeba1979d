// Stand-in for the splash screen's auto-hide duration, in milliseconds.
package splash;

public class SplashScreenDuration {
    public final long duration;

    public SplashScreenDuration(long duration) {
        this.duration = duration;
    }
}
