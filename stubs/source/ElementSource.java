// Stand-in for a source element marker interface.
package source;

public interface ElementSource {
}
