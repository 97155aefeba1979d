// Stand-in for Kotlin reflection's class reader: wraps a class that carries @kotlin.Metadata.
package kotlinclass;

import app.classloader.ClassWrapper;

import header.ClassHeaderInfo;

import kotlin.Metadata;

public final class KotlinClassReader {
    private KotlinClassReader() {}

    /** The class with its header, or null for a class without Kotlin metadata. */
    public static ClassWrapper create(Class<?> klass) {
        Metadata metadata = klass.getAnnotation(Metadata.class);
        if (metadata == null) return null;
        return new ClassWrapper(klass, new ClassHeaderInfo(metadata.k(), metadata.mv()));
    }
}
