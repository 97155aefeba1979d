// Stand-in for a frame size notifier bound to a video output.
package videoframe;

public class FrameSizeNotifier {
    public final Object output;

    public FrameSizeNotifier(Object output) {
        this.output = output;
    }
}
