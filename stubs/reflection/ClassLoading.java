// Stand-in for Kotlin reflection's class loading helper: a class by name, or null when missing.
package reflection;

public final class ClassLoading {
    private ClassLoading() {}

    public static Class<?> tryLoadClass(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
