/*
 * chainAfter appends a ChainNodeElement wrapping the given node after the existing q_2 through
 * then.
 */
package node;

import g2.q_2;

public abstract class ModifierChain {
    public static final q_2 chainAfter(q_2 after, ChainNode node) {
        return after.then(new ChainNodeElement(node));
    }
}
