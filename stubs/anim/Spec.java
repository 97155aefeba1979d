// Stand-in for the data-source spec that a factory creates.
package anim;

public interface Spec {
}
