// Stand-in for a presented view's dismissal states.
package dismissal;

public enum DismissState {
    PRESENTED,
    DISMISSING,
    DISMISSED
}
