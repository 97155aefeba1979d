// Stand-in for a module adapter base wrapped by ModuleAdapter.
package adapters;

public class BaseAdapter {
}
