// Stand-in for TrueSheet's detent progress: the two detents a position lies between and the progress from one to the other.
package common;

public class DetentProgress {
    public final int fromIndex;
    public final int toIndex;
    public final float progress;

    public DetentProgress(int fromIndex, int toIndex, float progress) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.progress = progress;
    }
}
