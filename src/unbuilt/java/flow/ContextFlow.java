/*
 * Wraps a source Flow so that each collect routes the downstream collector through a new
 * EmitCollector that carries the stored coroutine context and a kind code. The source does the
 * collecting, and every emission passes through that EmitCollector. The result reports suspension
 * unchanged and otherwise reports completion as Unit.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContextFlow<T> implements Flow<T> {
    public final Flow source;
    public final CoroutineContext context;
    public final int kind;

    public ContextFlow(Flow source, CoroutineContext context, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object collect(FlowCollector collector, kh.c_2 continuation) {
        switch(kind) {
            case 0: {
                Object result = this.source.collect(new EmitCollector(collector, context, 0), continuation);
                // COROUTINE_SUSPENDED is handed back so the caller suspends, and any other result
                // from the source is replaced by Unit.
                return result == lh.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = this.source.collect(new EmitCollector(collector, context, 1), continuation);
                return result == lh.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 is passed on as 2, so EmitCollector only ever sees the
            // values 0, 1 or 2.
            default: {
                Object result = this.source.collect(new EmitCollector(collector, context, 2), continuation);
                return result == lh.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
