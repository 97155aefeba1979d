// Stand-in for a work request: the function a worker applies to its state.
package requests;

public interface WorkRequest {
    Object apply(Object state);
}
