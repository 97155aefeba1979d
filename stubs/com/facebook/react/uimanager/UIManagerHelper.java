// Stand-in for React Native's UIManagerHelper: the event dispatcher of a React context.
package com.facebook.react.uimanager;

import android.content.Context;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class UIManagerHelper {
    public static EventDispatcher getEventDispatcher(Context context) {
        return context instanceof ThemedReactContextBase ? ((ThemedReactContextBase) context).eventDispatcher : null;
    }
}
