// Stand-in for an adapter that wraps a BaseAdapter.
package adapters;

public class ModuleAdapter {
    public final BaseAdapter adapter;

    public ModuleAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
