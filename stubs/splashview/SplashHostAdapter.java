// Stand-in for an adapter around a splash screen view host.
package splashview;

import splash.SplashScreenHost;

public class SplashHostAdapter {
    public final SplashScreenHost host;

    public SplashHostAdapter(SplashScreenHost host) {
        this.host = host;
    }
}
