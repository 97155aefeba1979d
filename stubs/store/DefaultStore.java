// Stand-in for a default in-memory store.
package store;

public class DefaultStore {
}
