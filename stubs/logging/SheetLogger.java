// Stand-in for TrueSheet's logger: logs warnings and keeps them in order.
package logging;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class SheetLogger {
    public static final List<String> warnings = new ArrayList<>();

    public static void warn(Object context, String message) {
        warnings.add(message);
        Log.w("TrueSheet", message);
    }
}
