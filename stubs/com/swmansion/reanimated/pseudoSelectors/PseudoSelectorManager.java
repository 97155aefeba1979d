// Stand-in for Reanimated's PseudoSelectorManager: records the selector states applied to views.
package com.swmansion.reanimated.pseudoSelectors;

import android.view.View;
import java.util.HashMap;
import java.util.Map;
import selectors.PseudoSelectorState;

public class PseudoSelectorManager {
    public static final Map<View, PseudoSelectorState> applied = new HashMap<>();
    public final Map<View, Object> callbacks = new HashMap<>();

    public static void applyState(View view, PseudoSelectorState state) {
        applied.put(view, state);
    }

    public static void removeState(View view, PseudoSelectorState state) {
        applied.remove(view, state);
    }

    public static void registerCallback(PseudoSelectorManager manager, View view, Object callback) {
        manager.callbacks.put(view, callback);
    }
}
