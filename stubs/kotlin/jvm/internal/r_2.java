// Stand-in for Kotlin's Ref.BooleanRef: a mutable boolean captured by a lambda.
package kotlin.jvm.internal;

public class r_2 {
    public boolean q;
}
