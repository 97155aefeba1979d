// Stand-in for react-native-screens' tabs screen view manager: its icon-loaded callbacks.
package com.swmansion.rnscreens.gamma.tabs.screen;

import android.graphics.drawable.Drawable;

import app.tabs.model.TabsScreenNode;

import kotlin.Unit;

public final class TabsScreenViewManager {
    private TabsScreenViewManager() {}

    /** Sets the loaded icon on the screen. */
    public static Unit applyIcon(TabsScreenNode screen, Drawable drawable) {
        screen.setIcon(drawable);
        return Unit.INSTANCE;
    }

    /** Sets the loaded selected-state icon on the screen. */
    public static Unit applySelectedIcon(TabsScreenNode screen, Drawable drawable) {
        screen.setSelectedIcon(drawable);
        return Unit.INSTANCE;
    }
}
