// Stand-in for Guava's Function used by Futures.transform.
package futures;

public interface ResultFunction {
    Object apply(Object input);
}
