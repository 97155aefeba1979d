// Stand-in for React Native's ReactMarker: records listeners and passes each logged marker to them.
package com.facebook.react.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

public class ReactMarker {
    public interface MarkerListener {
        void logMarker(ReactMarkerConstants name, String tag, int instanceKey);
    }

    private static final CopyOnWriteArrayList<MarkerListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(MarkerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void logMarker(ReactMarkerConstants name) {
        logMarker(name, 0);
    }

    public static void logMarker(ReactMarkerConstants name, int instanceKey) {
        for (MarkerListener listener : listeners) {
            listener.logMarker(name, null, instanceKey);
        }
    }
}
