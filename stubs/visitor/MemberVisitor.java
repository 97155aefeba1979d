// Stand-in for a member visitor: its owner and the signature name it visits.
package visitor;

import signature.SignatureName;

public class MemberVisitor {
    public final Object owner;
    public final SignatureName name;

    public MemberVisitor(Object owner, SignatureName name) {
        this.owner = owner;
        this.name = name;
    }
}
