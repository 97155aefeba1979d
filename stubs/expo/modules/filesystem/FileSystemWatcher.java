// Stand-in for expo-file-system's watcher: file events arrive through onEvent and queue (A) with their renames (B) under lock x; after the debounce delay v, SessionSuspendLambda kind 2 sends them.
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
    public final long v;
    public final Object x = new Object();
    public final Map<String, List<RawWatchEvent>> A = new LinkedHashMap<>();
    public final List<RenameEntry> B = new ArrayList<>();
    // The pending batch job, if one is scheduled.
    public Object z;
    public final List<Object[]> sentEvents = new ArrayList<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public FileSystemWatcher(String root, long delayMillis) {
        this.root = root;
        this.v = delayMillis;
    }

    /** A file observer event: queued for its path, a move's source (bit 64) also as a rename; starts a batch when none is pending. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onEvent(String path, int mask, boolean isDirectory) {
        synchronized (x) {
            A.computeIfAbsent(path, key -> new ArrayList<>()).add(new RawWatchEvent(new RawWatchEvent.Kind(mask), isDirectory));
            if ((mask & 64) != 0) {
                B.add(new RenameEntry(path, isDirectory));
            }
            if (z == null) {
                z = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new SessionSuspendLambda(2, this, null));
            }
        }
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
