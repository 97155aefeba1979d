// Stand-in for a Kotlin ClassId: package name and relative class name, each dotted.
package qualified;

/**
 * Unlike Kotlin's ClassId: no local flag, and equality is identity, not name.
 */
public class ClassIdentifier {
    public static final class Unsafe {
        public final String text;

        public Unsafe(String text) {
            this.text = text;
        }

        public boolean isRoot() {
            return text.isEmpty();
        }
    }

    public static final class Name {
        public final Unsafe name;

        public Name(String text) {
            this.name = new Unsafe(text);
        }

        @Override
        public String toString() {
            return name.text;
        }
    }

    public final Name packageName;
    public final Name relativeName;

    public ClassIdentifier(String packageName, String relativeName) {
        this.packageName = new Name(packageName);
        this.relativeName = new Name(relativeName);
    }
}
