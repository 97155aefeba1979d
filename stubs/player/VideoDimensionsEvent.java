// Stand-in for the listener event that carries new video dimensions.
package player;

import video.VideoDimensions;

public class VideoDimensionsEvent {
    public final VideoDimensions dimensions;

    public VideoDimensionsEvent(VideoDimensions dimensions) {
        this.dimensions = dimensions;
    }
}
