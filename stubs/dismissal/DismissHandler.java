// Stand-in for a presented view's dismissal: its state, callback and presented flag.
package dismissal;

import kotlin.jvm.functions.Function0;

public class DismissHandler {
    public DismissState state = DismissState.PRESENTED;
    public final Function0<?> onDismiss;
    public boolean isPresented = true;

    public DismissHandler(Function0<?> onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void finishDismiss() {
        state = DismissState.DISMISSED;
    }
}
