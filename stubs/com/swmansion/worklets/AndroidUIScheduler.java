// Stand-in for Worklets' UI scheduler: a UI trigger does nothing (no native runtime).
package com.swmansion.worklets;

public class AndroidUIScheduler {
    public static void triggerUI(AndroidUIScheduler scheduler) {
    }
}
