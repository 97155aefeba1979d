// Stand-in for a holder whose value() gives its delegate.
package delegates;

public interface DelegateHolder {
    Object value();
}
