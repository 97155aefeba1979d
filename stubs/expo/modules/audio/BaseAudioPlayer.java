// Stand-in for expo-audio's player base: its ExoPlayer (s), stored volume (z) and resume-after-focus mark (x).
package expo.modules.audio;

import s0.C_2;

public class BaseAudioPlayer {
    public final Object s;
    public float z = 1f;
    public boolean x;

    public BaseAudioPlayer(C_2 player) {
        this.s = player;
    }

    public boolean R() {
        return ((C_2) s).isPlaying();
    }

    public void c0() {
        ((C_2) s).pause();
    }

    public void f0(float volume) {
        ((C_2) s).setVolume(volume);
    }
}
