// Stand-in for React Native's themed context base class: a ReactContext over the given base context.
package com.facebook.react.uimanager;

import android.content.Context;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public class ThemedReactContextBase extends ReactContext {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    public ThemedReactContextBase(Context base) {
        super(base);
    }
}
