// Stand-in for a one-argument function interface.
package transform;

public interface Transform {
    Object apply(Object o);
}
