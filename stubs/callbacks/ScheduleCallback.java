// Stand-in for datatransport's TransportScheduleCallback: told how scheduling an event ended, null on success.
package callbacks;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
