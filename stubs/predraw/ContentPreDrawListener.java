// Stand-in for androidx SplashScreen's keep-on-screen pre-draw listener: holds the content's frames while the splash must stay.
package predraw;

import android.view.View;
import android.view.ViewTreeObserver;
import app.dispatch.SplashScreenController;
import splash.SplashScreenState;
import splashhost.SplashScreenHost;

/**
 * Reads a static keepOnScreen flag, where androidx SplashScreen asks its keep-on-screen condition
 * instead.
 */
public class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final View content;

    public ContentPreDrawListener(int kind, View content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public boolean onPreDraw() {
        SplashScreenController controller = SplashScreenState.splashScreen;
        if (controller != null && ((SplashScreenHost) controller.delegate).keepOnScreen) {
            return false;
        }
        content.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
