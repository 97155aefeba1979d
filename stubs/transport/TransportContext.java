// Stand-in for datatransport's TransportContext: names the backend its events go to.
package transport;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
