// Stand-in for expo-video's FullscreenOptions record.
package expo.modules.video.records;

import expo.modules.video.enums.FullscreenOrientation;

public class FullscreenOptions {
    public FullscreenOrientation orientation = FullscreenOrientation.DEFAULT;
}
