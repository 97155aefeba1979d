// Stand-in for androidx.activity's owner of a pending action that runs once.
package androidx.activity;

public class PendingRunnableHolder {
    public Runnable pending;
}
