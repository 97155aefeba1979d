// Stand-in for a client whose calls are posted to the main thread.
package callbacks;

public interface MainThreadClient {
}
