// Stand-in for a task outcome: Success, Cancelled or Failed.
package outcomes;

public abstract class Outcome {
}
