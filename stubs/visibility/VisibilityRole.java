// Stand-in for the role a view plays in visibility tracking.
package visibility;

public enum VisibilityRole {
    TARGET,
    THRESHOLD
}
