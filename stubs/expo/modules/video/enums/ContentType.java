// Stand-in for expo-video's ContentType enum.
package expo.modules.video.enums;

public enum ContentType {
    AUTO,
    PROGRESSIVE,
    HLS,
    DASH,
    SMOOTH_STREAMING
}
