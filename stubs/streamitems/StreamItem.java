// Stand-in for an item of a processed stream.
package streamitems;

public class StreamItem {
}
