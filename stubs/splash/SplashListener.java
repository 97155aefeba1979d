// Stand-in for a splash screen listener told when the splash view is attached.
package splash;

public interface SplashListener {
    void onAttached(Object controller);
}
