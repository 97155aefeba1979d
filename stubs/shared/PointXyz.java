// Stand-in for a projective curve point: three ten-limb coordinates.
package shared;

public class PointXyz {
    public final long[] x;
    public final long[] y;
    public final long[] z;

    /** Allocates the coordinates; the argument is the merged constructor's kind. */
    public PointXyz(int kind) {
        this.x = new long[10];
        this.y = new long[10];
        this.z = new long[10];
    }
}
