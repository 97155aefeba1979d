// Stand-in for React Native's context-creation parameters: the JS executor factory to use.
package jsruntime;

public interface ExecutorHolder {
    Object getExecutorFactory();
}
