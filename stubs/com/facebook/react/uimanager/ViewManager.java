// Stand-in for React Native's ViewManager: a named manager of one kind of native view.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();
}
