// Stand-in for kotlinx.serialization's SerializerAlreadyRegisteredException.
package serialerrors;

public class DuplicateSerializerException extends IllegalArgumentException {
    public DuplicateSerializerException(String message) {
        super(message);
    }
}
