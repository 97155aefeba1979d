// Stand-in for expo-audio's player base: its ExoPlayer, stored volume and resume-after-focus mark.
package expo.modules.audio;

import s0.ExoPlayerImpl;

public class BaseAudioPlayer {
    public final Object exoPlayer;
    public float volume = 1f;
    public boolean resumeAfterFocus;

    public BaseAudioPlayer(ExoPlayerImpl player) {
        this.exoPlayer = player;
    }

    public boolean isPlaying() {
        return ((ExoPlayerImpl) exoPlayer).isPlaying();
    }

    public void pause() {
        ((ExoPlayerImpl) exoPlayer).pause();
    }

    public void setPlayerVolume(float volume) {
        ((ExoPlayerImpl) exoPlayer).setVolume(volume);
    }
}
