// Stand-in for React Native's ReactMarkerConstants: the markers the app logs.
package com.facebook.react.bridge;

/**
 * Holds only six of React Native's markers.
 */
public enum ReactMarkerConstants {
    REACT_BRIDGE_LOADING_START,
    REACT_BRIDGELESS_LOADING_END,
    REACT_CONTEXT_THREAD_START,
    REACT_CONTEXT_THREAD_END,
    VM_INIT,
    CONTENT_APPEARED
}
