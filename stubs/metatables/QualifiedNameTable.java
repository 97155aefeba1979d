// Stand-in for a Kotlin metadata qualified-name table.
package metatables;

import java.util.List;

public class QualifiedNameTable {
    public final List<QualifiedNameEntry> names;

    public QualifiedNameTable(List<QualifiedNameEntry> names) {
        this.names = names;
    }
}
