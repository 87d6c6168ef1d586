/*
 * Lazily creates navigation input objects for a NavigationHost, choosing by kind.
 */
package app.activity;

import kotlin.jvm.functions.Function0;

import navigationevent.EventInput;

public final class DispatcherFactory implements Function0 {

    public final NavigationHost owner;

    public final int kind;

    public DispatcherFactory(NavigationHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 registers a new EventInput with the host's navigation event dispatcher
                // and returns that same input.
                final EventInput dispatcher = new EventInput();
                owner.getNavigationEventDispatcher().addInput(dispatcher);
                return dispatcher;
            }
            default:
                // Every other kind returns a new BackDispatcherCompat, built around a helper made
                // from the host and the constant 6.
                return new BackDispatcherCompat(new com.facebook.internal.c_2(owner, 6));
        }
    }
}
