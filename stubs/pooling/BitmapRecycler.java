// Stand-in for a bitmap pool: only its type is used.
package pooling;

public class BitmapRecycler {
}
