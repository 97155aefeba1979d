// Stand-in for Expo's SplashScreenOptions: the splash screen's duration in milliseconds.
package expo.modules.splashscreen;

public class SplashScreenOptions {
    public long duration = 400;
}
