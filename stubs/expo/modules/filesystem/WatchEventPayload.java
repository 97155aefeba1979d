// Stand-in for expo-file-system's "change" event payload.
package expo.modules.filesystem;

public class WatchEventPayload {
    public final WatchEventType type;
    public final String path;
    public final boolean isDirectory;
    public final int events;
    public final String newPath;
    public final Boolean newIsDirectory;

    public WatchEventPayload(WatchEventType type, String path, boolean isDirectory, int events, String newPath, Boolean newIsDirectory) {
        this.type = type;
        this.path = path;
        this.isDirectory = isDirectory;
        this.events = events;
        this.newPath = newPath;
        this.newIsDirectory = newIsDirectory;
    }
}
