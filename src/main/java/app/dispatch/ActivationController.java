/*
 * Holds one public on/off flag that setActive simply overwrites.
 */
package app.dispatch;

// Switches a piece of work on or off; TaskRunner case 0 turns it off.
public class ActivationController {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
