// Stand-in for the keyboard controller's insets animation callback: the state it keeps of the keyboard.
package keyboard;

import android.view.View;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import java.util.HashSet;
import java.util.Set;

public class KeyboardAnimationCallback {
    public final View view;
    public final Object reactContext;
    public final int surfaceId;
    public final Set<Object> trackedAnimations = new HashSet<>();
    public boolean isKeyboardVisible;
    public double lastHeight;
    public int animationDuration;
    public int animationTag;
    public Object activeAnimation;
    public double imeHeight;
    public boolean imeShown;

    public KeyboardAnimationCallback(View view, Object reactContext, int surfaceId) {
        this.view = view;
        this.reactContext = reactContext;
        this.surfaceId = surfaceId;
    }

    public double keyboardHeight() {
        return imeHeight;
    }

    public boolean isKeyboardShown() {
        return imeShown;
    }

    public void cancelAnimation() {
        activeAnimation = null;
    }

    public WritableMap createEventData(double height) {
        WritableMap map = Arguments.createMap();
        map.putDouble("height", height);
        return map;
    }
}
