// Stand-in for a saved-state store kept in SharedPreferences.
package state;

import android.content.SharedPreferences;

public class BundleStore {
    public final SharedPreferences preferences;

    public BundleStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
