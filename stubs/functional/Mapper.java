// Stand-in for Guava's Function.
package functional;

public interface Mapper {
    Object apply(Object input);
}
