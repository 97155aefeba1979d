// Stand-in for androidx.activity's deferred report: counts the reports run.
package androidx.activity;

public class m_2 {
    public int reportCount;

    public static void b(m_2 reporter) {
        reporter.reportCount++;
    }
}
