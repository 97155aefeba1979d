// Stand-in for React Native's SurfaceMountingManager: a deferred mount step run on it does nothing.
package com.facebook.react.fabric.mounting;

public class SurfaceMountingManager {
    public static void runDeferredMount(SurfaceMountingManager manager) {
    }
}
