// Stand-in for Sentry's current span holder: its trace and span ids.
package io.sentry;

import tuples.ValuePair;

public class t1_2 {
    public ValuePair r;

    public t1_2(ValuePair r) {
        this.r = r;
    }
}
