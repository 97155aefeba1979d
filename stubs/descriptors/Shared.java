// Stand-in for the shared tag and marker arrays of record descriptors.
package descriptors;

import markers.Marker;
import tags.Tag;

public final class Shared {
    public static final Tag[] tags = new Tag[0];
    public static final Marker[] annotations = { new Marker(15) };
}
