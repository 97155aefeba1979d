// Stand-in for a host object that owns the executor its work is queued on.
package base;

public class TaskHost {
    public Object executor;
}
