// Stand-in for ExoPlayer's DecoderReuseEvaluation.
package player;

public class DecoderEvaluation {
}
