// Stand-in for datatransport's EventInternal.
package transport;

public class TransportEvent {
}
