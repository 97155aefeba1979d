// Stand-in for a platform (Android) exception with message and cause.
package exceptions;

public class PlatformException extends RuntimeException {
    public PlatformException(String message, Throwable cause) {
        super(message, cause);
    }
}
