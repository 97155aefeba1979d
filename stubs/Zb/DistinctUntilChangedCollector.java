// Stand-in for kotlinx's distinctUntilChanged collector: passes a value downstream only when it differs from the previous one.
package Zb;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class DistinctUntilChangedCollector implements FlowCollector<Object> {
    private final Object empty;
    private Object previous;
    public final FlowCollector<Object> downstream;

    public DistinctUntilChangedCollector(Object empty, FlowCollector<Object> downstream) {
        this.empty = empty;
        this.previous = empty;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (previous != empty && Objects.equals(previous, value)) return Unit.INSTANCE;
        previous = value;
        return downstream.emit(value, continuation);
    }
}
