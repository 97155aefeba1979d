// Stand-in for kotlin-reflect's ReflectKotlinClass: a found class.
package binary;

public class BinaryClass {
    public final Class<?> klass;

    public BinaryClass(Class<?> klass) {
        this.klass = klass;
    }
}
