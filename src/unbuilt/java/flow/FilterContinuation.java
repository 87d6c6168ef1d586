/*
 * Continuation for a suspended EmitCollector.emit call: invokeSuspend records the resumed value,
 * sets the high bit of state and calls emit again with itself.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class FilterContinuation extends mh.c_2 {
    public Object result;
    public int state;
    public final EmitCollector parent;
    public FlowCollector collector;

    public FilterContinuation(EmitCollector parent, kh.c_2 continuation) {
        super(continuation);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.parent.emit(null, this);
    }
}
