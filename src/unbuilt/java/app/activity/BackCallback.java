/*
 * Back-event callback that registers itself with a new CallbackController when constructed.
 */
package app.activity;

import navigationevent.CallbackController;
import navigationevent.EventCallback;

public final class BackCallback extends EventCallback {

    public final CallbackController controller;

    public BackCallback(BackDispatcherCompat dispatcher) {
        // The controller is built around a helper made from the dispatcher and the constant 7, and
        // this callback is added before the field is assigned.
        final CallbackController controller = new CallbackController(
                new com.google.firebase.crashlytics.internal.b_2(dispatcher, 7)
        );
        controller.addCallback(this);
        this.controller = controller;
    }

    @Override
    public final void onEnabledChanged(final boolean enabled) {}
}
