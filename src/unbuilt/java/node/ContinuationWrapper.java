/*
 * Continuation for a suspended ChainNode.request call. Along with the resumed value and the
 * flagged state, it carries the buffer, count, cachedResult and index fields. invokeSuspend stores
 * the value, sets the high bit of state and re-enters request with itself.
 */
package node;

public final class ContinuationWrapper extends mh.c_2 {
    public final ChainNode owner;
    public int state;
    public Object result;

    public ContinuationWrapper(ChainNode controlChainNode, mh.c_2 continuation) {
        super(continuation);
        this.owner = controlChainNode;
    }

    public Object[] buffer;
    public int count;
    public m2.c_2 cachedResult;
    public int index;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
