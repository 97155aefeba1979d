// Stand-in for a record class's descriptor: the class, its tags, properties in index order and markers.
package descriptors;

import markers.Marker;
import tags.Tag;

public class ClassDescriptor {
    public final Class<?> recordClass;
    public final Tag[] tags;
    public final PropertyDescriptor[] properties;
    public final Marker[] markers;

    public ClassDescriptor(Class<?> recordClass, Tag[] tags, PropertyDescriptor[] properties, Marker[] markers) {
        this.recordClass = recordClass;
        this.tags = tags;
        this.properties = properties;
        this.markers = markers;
    }
}
