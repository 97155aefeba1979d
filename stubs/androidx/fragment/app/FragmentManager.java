// Stand-in for androidx's FragmentManager: its logging check and its listeners.
package androidx.fragment.app;

import android.util.Log;
import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
