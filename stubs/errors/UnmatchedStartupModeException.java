// Stand-in for Kotlin's NoWhenBranchMatchedException as thrown for an unknown release channel.
package errors;

public class UnmatchedStartupModeException extends RuntimeException {
    public UnmatchedStartupModeException(int kind) {
        super();
    }
}
