// Stand-in for appcompat's ActionMode; here it is a framework ActionMode.
package modes;

public abstract class ActionModeCompat extends android.view.ActionMode {
}
