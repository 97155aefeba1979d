// Stand-in for React Native's visibility listener role (marker type).
package visibility;

public interface VisibilityListener {
}
