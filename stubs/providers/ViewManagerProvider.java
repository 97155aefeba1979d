// Stand-in for a lazy view manager provider, chosen by kind.
package providers;

public class ViewManagerProvider {
    public final int kind;

    public ViewManagerProvider(int kind) { this.kind = kind; }
}
