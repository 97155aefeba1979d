// Stand-in for kotlin-reflect's KotlinClassFinder.findKotlinClass: the Kotlin class a key names, found by the finder's ClassFinder.
package support;

import app.classloader.ClassWrapper;
import binary.BinaryClass;
import binary.BinaryClassFinder;
import lookup.LookupResult;
import metadata.MetadataVersion;
import names.ClassKey;
import qualified.ClassIdentifier;

public final class ClassLookup {
    public static BinaryClass find(BinaryClassFinder finder, ClassKey key, MetadataVersion version) {
        int dot = key.name.lastIndexOf('.');
        ClassIdentifier classId = new ClassIdentifier(dot < 0 ? "" : key.name.substring(0, dot), key.name.substring(dot + 1));
        LookupResult result = finder.classFinder.findClass(classId, version);
        // Wraps any class the finder returns. kotlin-reflect's findKotlinClass gives null for a
        // loaded class that carries no Kotlin metadata header.
        return result == null ? null : new BinaryClass(((ClassWrapper) result.value).getClazz());
    }
}
