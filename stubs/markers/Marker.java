// Stand-in for a class-level marker entry of a descriptor (holds its flags).
package markers;

public class Marker {
    public final int flags;

    public Marker(int flags) {
        this.flags = flags;
    }
}
