// Stand-in for kotlinx's NULL surrogate symbol: marks "no value yet" in flow operators.
package ac;

public final class NullSurrogate {
    public static final Object NULL = new Object();
}
