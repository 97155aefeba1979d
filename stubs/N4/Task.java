// Stand-in for a bolts Task: a finished task with its result or its error.
package N4;

public class Task extends tasks.BackgroundTask {
    public Task(Object result, Exception error) { this.result = result; this.error = error; }

    public boolean isFaulted() { return error != null; }
}
