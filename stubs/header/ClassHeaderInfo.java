// Stand-in for Kotlin's class header: the kind and metadata version read from @kotlin.Metadata.
package header;

public class ClassHeaderInfo {
    public final int kind;
    public final int[] metadataVersion;

    public ClassHeaderInfo(int kind, int[] metadataVersion) {
        this.kind = kind;
        this.metadataVersion = metadataVersion;
    }
}
