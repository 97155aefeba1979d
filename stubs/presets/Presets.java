// Stand-in for a library's preset values: the base state table and its counters.
package presets;

import kotlin.Pair;
import tables.StateTable;

public final class Presets {
    public static final Pair<StateTable, long[]> base = new Pair<>(new StateTable(null, (byte) 0), new long[10]);
}
