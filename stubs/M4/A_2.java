// Stand-in for React's created-instance result: the React context and whether it should resume.
package M4;

import com.facebook.react.bridge.ReactContext;

public class A_2 {
    public final ReactContext b;
    public final boolean c;

    public A_2(ReactContext b, boolean c) { this.b = b; this.c = c; }
}
