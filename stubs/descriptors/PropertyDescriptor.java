// Stand-in for a record property's descriptor: name, tags, type, index and accessor.
package descriptors;

import tags.Tag;

public class PropertyDescriptor {
    public final String name;
    public final Tag[] tags;
    public final TypeArgument type;
    public final int index;
    public final PropertyAccessor accessor;

    public PropertyDescriptor(String name, Tag[] tags, TypeArgument type, int index, PropertyAccessor accessor) {
        this.name = name;
        this.tags = tags;
        this.type = type;
        this.index = index;
        this.accessor = accessor;
    }
}
