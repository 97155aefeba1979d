// Stand-in for androidx's SimpleArrayMap: a plain key-value map.
package collection;

public class SimpleMap<K, V> extends java.util.HashMap<K, V> {
}
