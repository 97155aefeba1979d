// Stand-in for an executor handle that a task host holds.
package futures;

public interface ExecutorHandle {
}
