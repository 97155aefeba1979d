// Stand-in for Kotlin's NoWhenBranchMatchedException: thrown when a when has no matching branch.
package A3;

public class g_2 extends RuntimeException {
    public g_2(int unused) { super(); }
}
