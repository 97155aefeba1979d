// Stand-in for a data-source factory; create() is the library's name for createSpec().
package anim;

public interface SpecFactory {
    Spec createSpec();

    default Spec create() {
        return createSpec();
    }
}
