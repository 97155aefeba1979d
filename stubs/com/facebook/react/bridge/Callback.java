// Stand-in for React Native's Callback: invoked with the results for JS.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
