// Stand-in for React Native's ReadableArray: a read-only list of JS values.
package com.facebook.react.bridge;

/**
 * Only getDouble of React Native's getters.
 */
public interface ReadableArray {
    double getDouble(int index);
}
