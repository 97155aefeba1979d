// Stand-in for an exception that carries a numeric error code.
package errors;

public class ErrorCodeException extends RuntimeException {
    public final int code;

    public ErrorCodeException(int code) {
        super("Error code " + code);
        this.code = code;
    }
}
