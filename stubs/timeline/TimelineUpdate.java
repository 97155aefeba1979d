// Stand-in for a media timeline update.
package timeline;

public class TimelineUpdate {
}
