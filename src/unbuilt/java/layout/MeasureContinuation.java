package layout;

import coroutines.ContinuationImpl;

import kotlin.jvm.functions.Function1;

/**
 * Resumes a suspended measure call on its Measurer, also keeping a block between steps. Stores the
 * resumed value, sets the top bit of stateBits and calls measure again with null and zero
 * arguments.
 */
public final class MeasureContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public Function1 block;
    public final Measurer owner;

    public MeasureContinuation(Measurer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // 0x80000000 is the sign bit, the same value as Integer.MIN_VALUE; the lower bits are
        // kept.
        this.stateBits |= 0x80000000;
        return this.owner.measure(null, 0.0F, null, this);
    }
}
