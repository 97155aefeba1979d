// Stand-in for a worker step that is prepared before it runs.
package worker;

public interface Preparable {
    void prepare();
}
