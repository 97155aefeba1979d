// Stand-in for androidx SplashScreen's implementation: shows the splash view, keeps it until hidden or its duration ends, then removes it.
package splashhost;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.dispatch.DispatchRunnable;
import app.dispatch.SplashScreenController;
import io.sentry.internal.debugmeta.c_2;
import splash.SplashListener;
import splash.SplashScreenDuration;
import splash.SplashScreenState;

public class SplashScreenHost {
    public final Activity activity;
    public boolean keepOnScreen = true;
    public c_2 provider;

    public SplashScreenHost(Activity activity) {
        this.activity = activity;
    }

    /** Puts the splash view (CaseDispatcher case 7's layout) over the window's decor. */
    public void show() {
        provider = new c_2(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(provider.getView());
    }

    public void configureAutoHide(SplashScreenDuration duration) {
        new Handler(Looper.getMainLooper()).postDelayed(this::hide, duration.duration);
    }

    /** Lets the content's frames through and removes the splash view on the next animation frame. */
    public void hide() {
        if (!keepOnScreen) {
            return;
        }
        keepOnScreen = false;
        SplashScreenController controller = SplashScreenState.splashScreen;
        if (provider == null || controller == null) {
            return;
        }
        controller.host = provider;
        View view = provider.getView();
        SplashListener onExit = attached -> {
            if (Build.VERSION.SDK_INT < 31) {
                new DispatchRunnable(25, attached, view).run();
            } else {
                provider.remove();
            }
        };
        view.postOnAnimation(new DispatchRunnable(9, controller, onExit));
    }
}
