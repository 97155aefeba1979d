// Stand-in for React Native's UIManagerHelper: the event dispatcher of a React context.
package com.facebook.react.uimanager;

import android.content.Context;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class Q_2 {
    public static EventDispatcher f(Context context) {
        return context instanceof J ? ((J) context).eventDispatcher : null;
    }
}
