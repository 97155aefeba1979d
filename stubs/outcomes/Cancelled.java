// Stand-in for a cancelled outcome.
package outcomes;

public class Cancelled extends Outcome {
}
