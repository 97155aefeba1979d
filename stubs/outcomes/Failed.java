// Stand-in for a failed outcome holding its error.
package outcomes;

public class Failed extends Outcome {
    public final Throwable error;

    public Failed(Throwable error) {
        this.error = error;
    }
}
