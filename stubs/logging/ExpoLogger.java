// Stand-in for Expo's trace and error helpers.
package logging;

import android.os.Trace;
import java.util.Iterator;

public class ExpoLogger {
    public static void beginTrace(String prefix, String name) {
        Trace.beginSection(prefix + name);
    }

    public static Throwable unexpectedHandler(Iterator<?> handlers) {
        return new IllegalStateException("Unexpected React host handler: " + handlers.next());
    }
}
