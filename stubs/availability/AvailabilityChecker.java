// Stand-in for Play services' availability checker: the shared default instance.
package availability;

public class AvailabilityChecker {
    public static final AvailabilityChecker defaultInstance = new AvailabilityChecker();
}
