// Stand-in for kotlin-reflect's MetadataVersion: the metadata version lookups accept.
package metadata;

public final class MetadataVersion {
    public static final MetadataVersion defaultVersion = new MetadataVersion(1, 9, 0);

    public final int[] numbers;

    public MetadataVersion(int... numbers) {
        this.numbers = numbers;
    }
}
