// Stand-in for a bolts Task: a finished task with its result or its error.
package N4;

public class g_2 extends tasks.BackgroundTask {
    public final Object result;
    public final Exception error;

    public g_2(Object result, Exception error) { this.result = result; this.error = error; }

    public boolean f() { return error != null; }

    public Object d() { return result; }

    @Override
    public Exception error() { return error; }
}
