// Stand-in for React Native's UIManagerModule: it holds no UI implementation.
package com.facebook.react.uimanager;

public class UIManagerModule {
    public Object getUIImplementation() {
        // Always null here.
        return null;
    }
}
