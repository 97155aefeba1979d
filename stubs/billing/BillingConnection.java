// Stand-in for a store billing client: it holds no purchases unless a test adds them.
package billing;

import java.util.ArrayList;
import java.util.List;

public class BillingConnection {
    public final List<Object> purchases = new ArrayList<>();

    public List<Object> queryPurchases() {
        return new ArrayList<>(purchases);
    }
}
