// Stand-in for kotlinx's NULL surrogate symbol (q): marks "no value yet" in flow operators.
package ac;

public final class c_2 {
    public static final Object q = new Object();
}
