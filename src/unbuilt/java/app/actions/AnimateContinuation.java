/*
 * Resumption object for AnimatableRunner.animate: it saves the incoming result and flags label,
 * then calls animate again with itself.
 */
package app.actions;

import coroutines.ContinuationImpl;

public final class AnimateContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final AnimatableRunner owner;

    public AnimateContinuation(AnimatableRunner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label, leaving the low bits unchanged, before animate is re-entered
        // with this object.
        label |= Integer.MIN_VALUE;
        return AnimatableRunner.animate(owner, this);
    }
}
