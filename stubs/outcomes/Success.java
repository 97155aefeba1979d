// Stand-in for a successful outcome holding its value.
package outcomes;

public class Success extends Outcome {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }
}
