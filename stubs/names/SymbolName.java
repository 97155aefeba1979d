// Stand-in for a Kotlin symbol name.
package names;

public class SymbolName {
    private final String name;

    public SymbolName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
