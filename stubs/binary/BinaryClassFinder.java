// Stand-in for kotlin-reflect's ReflectKotlinClassFinder: finds classes through the app's ClassFinder on a class loader.
package binary;

import app.classloader.ClassFinder;

public class BinaryClassFinder {
    public final ClassFinder classFinder;

    public BinaryClassFinder(ClassLoader classLoader) {
        this.classFinder = new ClassFinder(classLoader);
    }
}
