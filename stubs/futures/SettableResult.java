// Stand-in for Guava's SettableFuture.
package futures;

public class SettableResult extends BaseFuture {
}
