// Stand-in for an implementation-registry entry: a class accepted and the class it provides.
package mapping;

public class ClassMapping {
    public final Class<?> fromClass;
    public final Class<?> toClass;

    public ClassMapping(Class<?> fromClass, Class<?> toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
