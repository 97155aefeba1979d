// Stand-in for a suspended coroutine call: records the kotlin.Result it is resumed with.
package async;

public class SuspendedCall {
    public Object result;
    public boolean resumed;

    public void resumeWith(Object result) {
        if (resumed) throw new IllegalStateException("Already resumed");
        this.result = result;
        this.resumed = true;
    }
}
