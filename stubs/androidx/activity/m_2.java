// Stand-in for androidx.activity's deferred report: running a report does nothing.
package androidx.activity;

public class m_2 {
    public static void b(m_2 reporter) {
    }
}
