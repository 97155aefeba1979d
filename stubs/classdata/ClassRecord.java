// Stand-in for kotlin-reflect's ClassData: a class and its Kotlin metadata.
package classdata;

public class ClassRecord {
    public final Class<?> klass;
    public final kotlin.Metadata metadata;

    public ClassRecord(Class<?> klass, kotlin.Metadata metadata) {
        this.klass = klass;
        this.metadata = metadata;
    }
}
