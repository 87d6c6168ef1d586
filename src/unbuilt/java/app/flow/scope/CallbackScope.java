/*
 * Holds a FilterItem next to a ProducerScope as two final fields, with no behavior of its own.
 */
package app.flow.scope;

import kotlinx.coroutines.channels.ProducerScope;

public final class CallbackScope {
    public final FilterItem callback;
    public final ProducerScope scope;

    public CallbackScope(FilterItem filterItem, ProducerScope producerScope) {
        this.callback = filterItem;
        this.scope = producerScope;
    }
}
