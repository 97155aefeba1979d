// Stand-in for expo-file-system's watcher: queued events (A) and renames (B) under lock x, the debounce delay v, and the events it sends.
package expo.modules.filesystem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import watch.EventBatch;
import watch.RawWatchEvent;
import watch.RenameEntry;

public class FileSystemWatcher {
    public final String root;
    public final long v;
    public final Object x = new Object();
    public final Map<String, List<RawWatchEvent>> A = new LinkedHashMap<>();
    public final List<RenameEntry> B = new ArrayList<>();
    // The pending batch job, if one is scheduled.
    public Object z;
    public final List<Object[]> sentEvents = new ArrayList<>();

    public FileSystemWatcher(String root, long delayMillis) {
        this.root = root;
        this.v = delayMillis;
    }

    public static int C(String path, List<EventBatch> batches) {
        int mask = 0;
        for (EventBatch batch : batches) {
            if (path != null && path.equals(batch.path)) mask |= batch.mask;
        }
        return mask;
    }

    public String x(String path) {
        if (path == null) return null;
        String prefix = root.endsWith("/") ? root : root + "/";
        return path.startsWith(prefix) ? path.substring(prefix.length()) : path;
    }

    public void g(String eventName, Object payload) {
        sentEvents.add(new Object[] {eventName, payload});
    }
}
