// Stand-in for a no-argument callback (the fullscreen enter/exit hooks).
package callback;

public interface Callback {
    void invoke();
}
