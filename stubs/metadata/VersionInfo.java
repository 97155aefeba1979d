// Stand-in for a metadata version: its version numbers.
package metadata;

public class VersionInfo {
    public final int[] numbers;

    public VersionInfo(int... numbers) {
        this.numbers = numbers;
    }
}
