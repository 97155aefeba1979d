// Stand-in for expo-image's load failure.
package images;

public class LoadImageException extends Exception {
    public LoadImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
