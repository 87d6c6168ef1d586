/*
 * Resumption object for AnimatableRunner.await: it saves the incoming result and flags label, then
 * calls await again with itself.
 */
package app.actions;

import coroutines.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {

    public Object source;
    public Object result;
    public int label;

    public final AnimatableRunner owner;

    public AwaitContinuation(AnimatableRunner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, leaving the low bits unchanged, before await is re-entered
        // with this object.
        label |= Integer.MIN_VALUE;
        return AnimatableRunner.await(owner, this);
    }
}
