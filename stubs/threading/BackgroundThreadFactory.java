// Stand-in for a thread factory whose runnables run at background priority.
package threading;

public class BackgroundThreadFactory {
}
