// Stand-in for Expo's SplashScreenManager state: the installed splash screen and the marker listener that hides it when React's content appears.
package splash;

import app.dispatch.SplashScreenController;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import splashhost.SplashScreenHost;

public class SplashScreenState {
    public static SplashScreenController splashScreen;

    public static final ReactMarker.MarkerListener listener = (name, tag, instanceKey) -> {
        SplashScreenController controller = splashScreen;
        if (name == ReactMarkerConstants.CONTENT_APPEARED && controller != null) {
            ((SplashScreenHost) controller.delegate).hide();
        }
    };
}
