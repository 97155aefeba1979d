// Stand-in for the merged events of one path: OR-ed mask and whether it is a directory.
package watch;

public class EventBatch {
    public final String path;
    public final int mask;
    public final boolean isDirectory;

    public EventBatch(String path, int mask, boolean isDirectory) {
        this.path = path;
        this.mask = mask;
        this.isDirectory = isDirectory;
    }
}
