// Stand-in for the exception thrown when a when/switch meets a case it does not handle.
package failures;

public class UnhandledCaseException extends RuntimeException {
    public final int kind;

    public UnhandledCaseException(int kind) {
        super("Unhandled case " + kind);
        this.kind = kind;
    }
}
