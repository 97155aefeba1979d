// Stand-in for a PackageManager flags helper: the flags package lookups pass.
package compat;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static int packageInfoFlags() {
        return PackageManager.GET_META_DATA;
    }

    public static int applicationInfoFlags() {
        return PackageManager.GET_META_DATA;
    }
}
