// Stand-in for the target of a data binding.
package binding;

public class BindingTarget {
}
