// Stand-in for the host view of a dev support panel.
package views;

public class ViewHost {
}
