// Stand-in for ExoPlayer's Log: writes to Android's log.
package logging;

import android.util.Log;

public final class PlayerLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
