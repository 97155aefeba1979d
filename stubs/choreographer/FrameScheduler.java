// Stand-in for React Native's ReactChoreographer: records the frame callbacks posted per type.
package choreographer;

import android.view.Choreographer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FrameScheduler {
    public static FrameScheduler instance;
    public final Map<LifecycleEvent, List<Choreographer.FrameCallback>> callbacks = new EnumMap<>(LifecycleEvent.class);

    /**
     * Never runs the callback; ReactChoreographer runs it next frame.
     */
    public void postFrameCallback(LifecycleEvent type, Choreographer.FrameCallback callback) {
        callbacks.computeIfAbsent(type, t -> new ArrayList<>()).add(callback);
    }
}
