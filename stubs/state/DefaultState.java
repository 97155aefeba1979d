// Stand-in for a default, empty state holder.
package state;

public class DefaultState {
}
