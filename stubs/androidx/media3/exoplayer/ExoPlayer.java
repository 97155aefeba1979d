// Stand-in for media3's ExoPlayer interface (playback is the plain stand-in s0.ExoPlayerImpl).
package androidx.media3.exoplayer;

public interface ExoPlayer {
}
