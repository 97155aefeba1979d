// Stand-in for React Native's SurfaceMountingManager: counts the deferred mount steps run on it.
package com.facebook.react.fabric.mounting;

public class SurfaceMountingManager {
    public int runCount;

    public static void b(SurfaceMountingManager manager) {
        manager.runCount++;
    }
}
