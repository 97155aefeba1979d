// Stand-in for React Native's FLog: logs an error tagged with the class's simple name.
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {}

    public static void log(Class<?> source, String message, Throwable error) {
        Log.e(source.getSimpleName(), message, error);
    }
}
