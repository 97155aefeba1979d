// Stand-in for a binding of a flow (source) to the collector that receives its values.
package bindings;

public class FlowBinding {
    public final Object source;
    public final Object collector;

    public FlowBinding(Object source, Object collector) {
        this.source = source;
        this.collector = collector;
    }
}
