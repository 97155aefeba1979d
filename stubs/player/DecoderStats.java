// Stand-in for Media3's DecoderCounters.
package player;

public class DecoderStats {
}
