// Stand-in for Kotlin's Ref.ObjectRef.
package kotlin.jvm.internal;

public class t_2 {
    public Object q;
}
