package layout;

import coroutines.ContinuationImpl;

/**
 * Resumes a suspended place call through the static Measurer.place. Stores the resumed value and
 * sets the top bit of label, then passes the owner with null and zero arguments and this
 * continuation.
 */
public final class PlaceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Measurer owner;

    public PlaceContinuation(Measurer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.label |= Integer.MIN_VALUE;
        return Measurer.place(this.owner, null, 0.0F, 0.0F, null, this);
    }
}
