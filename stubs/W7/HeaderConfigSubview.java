// Stand-in for a screen's header config subview: a value handed to its header.
package W7;

public class HeaderConfigSubview {
}
