/*
 * Resumes a suspended layout call on its Measurer. Stores the resumed value and sets the top bit
 * of label before calling layout again with null and zero arguments and this continuation.
 */
package layout;

import coroutines.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Measurer owner;

    public LayoutContinuation(Measurer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // Sets only the sign bit, leaving the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.layout(null, 0.0F, null, this);
    }
}
