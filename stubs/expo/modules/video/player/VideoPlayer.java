// Stand-in for expo-video's VideoPlayer (playback is a plain stand-in): its app context and the listeners it is given.
package expo.modules.video.player;

import expo.modules.kotlin.AppContext;
import java.util.ArrayList;
import java.util.List;
import playback.PlayerView;
import videolisteners.NoopListener;

public class VideoPlayer implements PlayerView {
    public AppContext appContext;
    public final List<NoopListener> listeners = new ArrayList<>();

    public AppContext getAppContext() {
        return appContext;
    }

    public void addListener(NoopListener listener) {
        listeners.add(listener);
    }
}
