// Stand-in for expo-video's VideoRange enum.
package expo.modules.video.records;

public enum VideoRange {
    SDR,
    HDR
}
