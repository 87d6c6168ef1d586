/*
 * Continuation for a suspended EmitCollector.emit call: invokeSuspend stores the resumed value,
 * sets the high bit of state and re-enters emit, passing itself as the continuation.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends mh.c_2 {
    public Object result;
    public int state;
    public final EmitCollector parent;
    public FlowCollector collector;

    public CollectContinuation(EmitCollector collectContext, kh.c_2 continuation) {
        super(continuation);
        this.parent = collectContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this as a resume for emit to see, and leaves the lower bits
        // of state as they were.
        this.state |= Integer.MIN_VALUE;
        return this.parent.emit(null, this);
    }
}
