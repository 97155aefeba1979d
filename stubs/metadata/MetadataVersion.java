// Stand-in for kotlin-reflect's MetadataVersion: the metadata version lookups accept.
package metadata;

public final class MetadataVersion extends VersionInfo {
    public static final MetadataVersion defaultVersion = new MetadataVersion(1, 9, 0);

    public MetadataVersion(int... numbers) {
        super(numbers);
    }
}
