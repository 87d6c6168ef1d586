/*
 * Adapts a ComposerImpl so it can serve as an item loader, a node marker and a coroutine context
 * element. loadItems and isActive read straight from the wrapped composer. fold, get, minusKey and
 * plus forward to helper functions in kotlin.coroutines.e_2, passing this element along with the
 * arguments.
 */
package app.coroutine;

import composeUi.ComposerImpl;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import nodes.NodeMarker;

import support.BigDecimalCompanion;

public final class DelegatingContextElement implements ItemLoader, NodeMarker, kotlin.coroutines.CoroutineContext.Element {
    /**
     * A single static key shared by every instance, so a coroutine context treats all such
     * elements as the same kind and keeps at most one of them.
     */
    public static final BigDecimalCompanion key = new BigDecimalCompanion(10);
    public final ComposerImpl delegate;

    public DelegatingContextElement(ComposerImpl composerImpl) {
        this.delegate = composerImpl;
    }

    @Override
    public List loadItems(Integer offset) {
        return this.delegate.currentItems();
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return kotlin.coroutines.e_2.a(this, initial, operation);
    }

    @Override
    public boolean isActive() {
        return this.delegate.active;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return kotlin.coroutines.e_2.b(this, contextKey);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return kotlin.coroutines.e_2.c(this, contextKey);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The incoming context is passed first and this element second, which is the reverse of
        // the argument order that the other forwarding methods use.
        return kotlin.coroutines.e_2.d(context, this);
    }
}
