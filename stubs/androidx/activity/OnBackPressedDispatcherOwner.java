// Stand-in for androidx OnBackPressedDispatcherOwner: getOnBackPressedDispatcher() gives the back dispatcher.
package androidx.activity;

public interface OnBackPressedDispatcherOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
