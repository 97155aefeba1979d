// Stand-in for a Play services client's listener registry: pending task sources under a lock.
package gmsclient;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskSource;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<TaskSource> pendingSources = new HashSet<>();
}
