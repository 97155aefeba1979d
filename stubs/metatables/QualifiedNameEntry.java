// Stand-in for a Kotlin metadata qualified-name entry: parent index, short-name index and kind.
package metatables;

public class QualifiedNameEntry {
    public enum Kind { CLASS, PACKAGE, LOCAL }

    public final int parentIndex;
    public final int shortNameIndex;
    /** Normally a Kind; only its ordinal is read. */
    public final Enum<?> kind;

    public QualifiedNameEntry(int parentIndex, int shortNameIndex, Enum<?> kind) {
        this.parentIndex = parentIndex;
        this.shortNameIndex = shortNameIndex;
        this.kind = kind;
    }
}
