// Stand-in for Kotlin metadata's name resolver.
package metadata;

public interface QualifiedNameResolver {
    String getString(int index);

    String buildPath(int index);

    boolean isCollapsed(int index);
}
