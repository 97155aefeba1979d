// Stand-in for Guava's Multiset: a collection that counts equal elements.
package collect;

public interface Bag extends java.util.Collection<Object> {
}
