// Stand-in for ExoPlayer's media load data passed with load events.
package loads;

public class LoadEvent {
}
