/*
 * The action may throw any Exception; TaskRunnable makes its return value the next task's result.
 */
package app.tasks;

/** Work run on a finished task, giving the value for the task that follows it. */
public interface TaskAction {
    Object then(ExecutorTask task) throws Exception;
}
