// Stand-in for Kotlin's Triple.
package tuples;

/**
 * Unlike Kotlin's Triple, equals, hashCode and toString come from Object here, so two trios with
 * equal values are not equal.
 */
public class Trio {
    public final Object first;
    public final Object second;
    public final Object third;

    public Trio(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
