// Stand-in for kotlin-reflect's KotlinClassFinder.findKotlinClass: loads the class a key names.
package support;

import binary.BinaryClass;
import binary.BinaryClassFinder;
import metadata.MetadataVersion;
import names.ClassKey;

public final class ClassLookup {
    public static BinaryClass find(BinaryClassFinder finder, ClassKey key, MetadataVersion version) {
        try {
            return new BinaryClass(Class.forName(key.name, false, finder.classLoader));
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
