// Stand-in for Reanimated's Utils: runs the given runnables in order.
package com.swmansion.reanimated;

public class Utils {
    public static void runAll(Runnable[] runnables) {
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }
}
