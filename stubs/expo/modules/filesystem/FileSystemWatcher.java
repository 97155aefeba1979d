// Stand-in for expo-file-system's watcher: file events arrive through onEvent and queue with their renames under the lock; after the debounce delay, SessionSuspendLambda kind 2 sends them.
package expo.modules.filesystem;

import audio.focus.SessionSuspendLambda;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import watch.EventBatch;
import watch.RawWatchEvent;
import watch.RenameEntry;

public class FileSystemWatcher {
    public final String root;
    public final long debounceMillis;
    public final Object lock = new Object();
    public final Map<String, List<RawWatchEvent>> pendingEvents = new LinkedHashMap<>();
    public final List<RenameEntry> pendingRenames = new ArrayList<>();
    // The pending batch job, if one is scheduled.
    public Object batchJob;
    public final List<Object[]> sentEvents = new ArrayList<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public FileSystemWatcher(String root, long delayMillis) {
        this.root = root;
        this.debounceMillis = delayMillis;
    }

    /** A file observer event: queued for its path, a move's source (bit 64) also as a rename; starts a batch when none is pending. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onEvent(String path, int mask, boolean isDirectory) {
        synchronized (lock) {
            pendingEvents.computeIfAbsent(path, key -> new ArrayList<>()).add(new RawWatchEvent(new RawWatchEvent.Kind(mask), isDirectory));
            if ((mask & 64) != 0) {
                pendingRenames.add(new RenameEntry(path, isDirectory));
            }
            if (batchJob == null) {
                batchJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new SessionSuspendLambda(2, this, null));
            }
        }
    }

    public static int maskOf(String path, List<EventBatch> batches) {
        int mask = 0;
        for (EventBatch batch : batches) {
            if (path != null && path.equals(batch.path)) mask |= batch.mask;
        }
        return mask;
    }

    public String relativePath(String path) {
        if (path == null) return null;
        String prefix = root.endsWith("/") ? root : root + "/";
        return path.startsWith(prefix) ? path.substring(prefix.length()) : path;
    }

    /**
     * Only records the name and payload; an Expo module's sendEvent delivers them to JavaScript
     * listeners.
     */
    public void sendEvent(String eventName, Object payload) {
        sentEvents.add(new Object[] {eventName, payload});
    }
}
