// Stand-in for React Native's ReactInstanceManager: records context recreations.
package react;

public class ReactInstanceHost {
    public boolean initialContextCreated;
    public int recreateCount;

    public void recreateContext() {
        recreateCount++;
    }
}
