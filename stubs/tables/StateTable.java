// Stand-in for a state table derived from a parent table with flags.
package tables;

public class StateTable {
    public final StateTable parent;
    public final byte flags;

    public StateTable(StateTable parent, byte flags) {
        this.parent = parent;
        this.flags = flags;
    }
}
