// Stand-in for a Kotlin metadata string table.
package metatables;

import java.util.List;

public class StringTable {
    public final List<String> strings;

    public StringTable(List<String> strings) {
        this.strings = strings;
    }
}
