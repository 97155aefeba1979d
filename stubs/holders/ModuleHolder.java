// Stand-in for a holder of a module's delegate.
package holders;

public class ModuleHolder {
    public Object delegate;
}
