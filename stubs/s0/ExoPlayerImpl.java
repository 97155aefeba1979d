// Stand-in for media3's ExoPlayerImpl: records play, pause, stop and volume; no playback.
package s0;

import androidx.media3.exoplayer.ExoPlayer;

public class ExoPlayerImpl extends Cb.BasePlayer implements ExoPlayer {
    public float volume = 1f;
    public boolean stopped;

    /**
     * Checks nothing in this stub, unlike media3, which checks the calling thread.
     */
    public void verifyApplicationThread() {
    }

    public boolean isPlaying() {
        return playWhenReady && !stopped;
    }

    public void pause() {
        playWhenReady = false;
    }

    public void stop() {
        stopped = true;
        playWhenReady = false;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
