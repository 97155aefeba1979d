// Stand-in for ExoPlayer's HorizontalTextInVerticalContextSpan: a marker span.
package subtitle;

public final class HorizontalSpan {
}
