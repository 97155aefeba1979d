// Stand-in for media3's ExoPlayerImpl: records play, pause, stop and volume (t0_3); no playback.
package s0;

import androidx.media3.exoplayer.ExoPlayer;

public class C_2 extends Cb.a_2 implements ExoPlayer {
    public float t0_3 = 1f;
    public boolean stopped;

    public void z3() {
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
        t0_3 = volume;
    }
}
