// Stand-in for Sentry's date utilities: the current time as a Date.
package time;

import java.util.Date;

public final class DateHelper {
    private DateHelper() {}

    public static Date currentDate() {
        return new Date();
    }
}
