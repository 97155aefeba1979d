// Stand-in for Worklets' UI scheduler: counts the UI triggers (no native runtime).
package com.swmansion.worklets;

public class AndroidUIScheduler {
    public int triggerCount;

    public static void a(AndroidUIScheduler scheduler) {
        scheduler.triggerCount++;
    }
}
