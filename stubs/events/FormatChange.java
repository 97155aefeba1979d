// Stand-in for ExoPlayer's video input format change event: the format and its decoder evaluation.
package events;

import analytics.EventTime;
import media.TrackFormat;
import player.DecoderEvaluation;

public class FormatChange {
    public final EventTime eventTime;
    public final TrackFormat format;
    public final DecoderEvaluation evaluation;

    public FormatChange(EventTime eventTime, TrackFormat format, DecoderEvaluation evaluation) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }
}
