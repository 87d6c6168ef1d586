/*
 * Provides a Flow whose collect behaviour is chosen by mode. With mode 0, flows is treated as an
 * array of Flow and combined through CombineKt.combineInternal, using an ArrayFactory and a
 * ConstraintsFlowBuilder. With any other mode, flows is treated as a single Flow and collected
 * through a MappingCollector that wraps the downstream collector. Both paths return the suspension
 * marker unchanged when collection suspends, and return Unit when it finishes.
 */
package app.work.constraints;

import app.anim.ArrayFactory;

import flows.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {

    public final int mode;
    /**
     * Its runtime type must match mode: a Flow array for mode 0 and a single Flow otherwise. A
     * mismatch fails on the cast.
     */
    public final Object flows;

    public CombinedFlow(Object flows, int mode) {
        this.mode = mode;
        this.flows = flows;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                final Flow[] array = (Flow[]) this.flows;
                final Object combineInternal = CombineKt.combineInternal(flowCollector, array, new ArrayFactory(array, 3), new ConstraintsFlowBuilder(3, null), continuation);
                // Returning the marker lets the caller suspend, and the caller resumes later
                // through the continuation.
                if (combineInternal == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combineInternal;
                }
                return Unit.INSTANCE;
            default:
                final Object collect = ((Flow) this.flows).collect(new MappingCollector(flowCollector, 2), continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
        }
    }
}
