// Stand-in for Sentry's scope: records what it is told.
package io.sentry;

public class Scope {
    public Object fValue;
    public int aCalls;
    public Object hValue;

    public void f(Object value) {
        fValue = value;
    }

    public void A() {
        aCalls++;
    }

    public void H(Object value) {
        hValue = value;
    }
}
