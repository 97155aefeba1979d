// Stand-in for a value consumer callback.
package common;

public interface ValueConsumer {
    void accept(Object value);
}
