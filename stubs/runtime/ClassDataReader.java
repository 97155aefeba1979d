// Stand-in for kotlin-reflect's DeserializedDescriptorResolver: reads a found class's data.
package runtime;

import binary.BinaryClass;
import classdata.ClassRecord;

/**
 * Unlike kotlin-reflect, it parses no metadata and checks no version.
 */
public class ClassDataReader {
    public static final class Components {
        public final Object config;

        public Components(Object config) {
            this.config = config;
        }
    }

    private final Components components;

    public ClassDataReader(Object config) {
        this.components = new Components(config);
    }

    public Components components() {
        return components;
    }

    public ClassRecord readClassData(BinaryClass binaryClass) {
        kotlin.Metadata metadata = binaryClass.klass.getAnnotation(kotlin.Metadata.class);
        return metadata == null ? null : new ClassRecord(binaryClass.klass, metadata);
    }
}
