// Stand-in for the still-loading image result.
package e8;

public class b_2 extends c_2 {
    public static final b_2 a = new b_2();
}
