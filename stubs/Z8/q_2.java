// Stand-in for an element matched by a predicate.
package Z8;

public class q_2 {
}
