// Stand-in for a serial task queue: keeps the queued tasks in order.
package tasks;

import futures.ExecutorHandle;
import java.util.ArrayDeque;
import sync.IndexedTask;

public class TaskQueue implements ExecutorHandle {
    public final ArrayDeque<IndexedTask> queue = new ArrayDeque<>();

    public void enqueue(IndexedTask task) {
        queue.add(task);
    }
}
