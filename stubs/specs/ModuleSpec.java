// Stand-in for a module spec.
package specs;

public class ModuleSpec {
}
