// Stand-in for Expo's module exceptions, by kind (5: the React context was lost).
package errors;

public class ModuleException extends RuntimeException {
    public final int kind;

    public ModuleException(int kind) {
        super(kind == 5 ? "The react context has been lost" : null);
        this.kind = kind;
    }
}
