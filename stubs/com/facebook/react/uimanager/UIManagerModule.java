// Stand-in for React Native's UIManagerModule: holds its UI implementation.
package com.facebook.react.uimanager;

public class UIManagerModule {
    public Object uiImplementation;

    public Object getUIImplementation() {
        return uiImplementation;
    }
}
