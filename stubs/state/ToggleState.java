// Stand-in for a flag holder that can be switched off.
package state;

public class ToggleState {
    public boolean enabled = true;
}
