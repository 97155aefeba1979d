// Stand-in for datatransport's TransportScheduleCallback.
package callbacks;

public interface ScheduleCallback {
}
