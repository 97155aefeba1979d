// Stand-in for a class finder's result: its kind and the class found.
package lookup;

public class LookupResult {
    public final int kind;
    public final Object value;

    public LookupResult(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
