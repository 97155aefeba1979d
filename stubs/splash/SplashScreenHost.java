// Stand-in for a splash screen view host that SplashHostAdapter wraps.
package splash;

public class SplashScreenHost {
}
