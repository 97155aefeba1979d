// Stand-in for Reanimated's pseudo-selector state of a view.
package selectors;

public class PseudoSelectorState {
}
