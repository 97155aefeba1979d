// Stand-in for Reanimated's WindowsInsetsManager: records the status bar translucency it is handed.
package com.swmansion.reanimated.keyboard;

public class WindowsInsetsManager {
    public boolean statusBarTranslucent;

    public static void setStatusBarTranslucent(WindowsInsetsManager manager, boolean translucent) {
        manager.statusBarTranslucent = translucent;
    }
}
