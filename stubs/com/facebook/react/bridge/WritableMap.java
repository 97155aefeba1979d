// Stand-in for React Native's WritableMap: a map of the values put.
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    /**
     * Only putArray and putDouble of React Native's setters.
     */
    public void putArray(String key, WritableArray value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
