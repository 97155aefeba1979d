// Stand-in for media3's ExoPlayer interface (playback is the plain stand-in s0.C_2).
package androidx.media3.exoplayer;

public interface ExoPlayer {
}
