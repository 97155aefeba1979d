// Stand-in for androidx OnBackPressedDispatcherOwner: a() gives the back dispatcher.
package androidx.activity;

public interface v_2 {
    u_2 a();
}
