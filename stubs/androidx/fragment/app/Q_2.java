// Stand-in for androidx's FragmentManager: its logging check and its listeners.
package androidx.fragment.app;

import android.util.Log;
import java.util.ArrayList;

public class Q_2 {
    public final ArrayList<Object> n = new ArrayList<>();

    public static boolean M(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
