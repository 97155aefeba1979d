// Stand-in for an annotation entry of a descriptor: version, annotation class and kind.
package tags;

import util.Kinds;

public class Tag {
    public final int version;
    public final Class<?> annotation;
    public final Kinds kind;

    public Tag(int version, Class<?> annotation, Kinds kind) {
        this.version = version;
        this.annotation = annotation;
        this.kind = kind;
    }
}
