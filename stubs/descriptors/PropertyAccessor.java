// Stand-in for a record's property accessor: reads and writes properties by index.
package descriptors;

public interface PropertyAccessor {
    Object getProperty(int index, Object instance);

    void setProperty(int index, Object instance, Object value);
}
