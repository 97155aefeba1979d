// Stand-in for a task completion listener.
package tasks;

import taskapi.PendingTask;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
