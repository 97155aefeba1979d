// Stand-in for androidx.activity's deferred report: running a report does nothing.
package androidx.activity;

public class DeferredReporter {
    public static void runReport(DeferredReporter reporter) {
    }
}
