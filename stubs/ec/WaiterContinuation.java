// Stand-in for a coroutine continuation handed to a mutex waiter.
package ec;

public interface WaiterContinuation {
}
