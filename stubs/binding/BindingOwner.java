// Stand-in for the owner of a data binding.
package binding;

public class BindingOwner {
}
