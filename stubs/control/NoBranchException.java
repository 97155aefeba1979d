// Stand-in for Kotlin's NoWhenBranchMatchedException.
package control;

public class NoBranchException extends RuntimeException {
    public NoBranchException(int unused) {
        super("No branch matched");
    }
}
