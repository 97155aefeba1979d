// Stand-in for kotlin-reflect's ReflectKotlinClassFinder: finds classes through a class loader.
package binary;

public class BinaryClassFinder {
    public final ClassLoader classLoader;

    public BinaryClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
