// Stand-in for media3's Log: a shared lock, throwable formatting and warnings.
package util;

import android.util.Log;

public class LogUtil {
    public static final Object LOCK = new Object();

    /**
     * Always appends the full stack trace. media3's Log replaces a trace caused by
     * UnknownHostException with a short no-network note.
     */
    public static String appendThrowable(String message, Throwable throwable) {
        if (throwable == null) return message;
        return message + "\n  " + Log.getStackTraceString(throwable).trim().replace("\n", "\n  ");
    }

    public static void warn(String tag, String message) {
        synchronized (LOCK) { Log.w(tag, message); }
    }
}
