// Stand-in for expo-video's fullscreen presenter of a FullscreenState on its activity.
package fullscreenui;

import app.video.fullscreen.FullscreenState;
import expo.modules.video.FullscreenPlayerActivity;

public class FullscreenPresenter {
    public final FullscreenState state;
    public final FullscreenPlayerActivity activity;

    public FullscreenPresenter(FullscreenState state, FullscreenPlayerActivity activity) {
        this.state = state;
        this.activity = activity;
    }
}
