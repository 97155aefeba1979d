// Stand-in for a member signature name.
package signature;

public class SignatureName {
    public final String name;

    public SignatureName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
