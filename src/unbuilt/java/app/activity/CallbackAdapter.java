/*
 * Adapts three kinds of back handler to BackCallbackBase. Kind 0 wraps a BackPressedAction, kind 1
 * a BackNavigationHandler, and any other kind a NavController. enable and the two progress hooks
 * forward to the wrapped object according to kind; progress events for kinds other than 1 fall
 * back to the base class.
 */
package app.activity;

import app.navigation.NavController;

import callbacks.BackPressedAction;

import handlers.BackNavigationHandler;

public final class CallbackAdapter extends BackCallbackBase {

    public final int kind;

    public final Object target;

    public CallbackAdapter(BackPressedAction target) {
        // The single-argument constructor is the only one passing true to the base; the
        // two-argument form always passes false.
        super(true);
        kind = 0;
        this.target = target;
    }

    public CallbackAdapter(Object target, int kind) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void disable() {
        // Only kind 1 reacts, by cancelling on its handler; other kinds do nothing.
        switch (kind) {
            case 1: {
                ((BackNavigationHandler) target).onCancelled();
                return;
            }
        }
    }

    @Override
    public final void enable() {
        switch (kind) {
            case 0: {
                ((BackPressedAction) target).invoke(this);
                return;
            }
            case 1: {
                ((BackNavigationHandler) target).onBackPressed();
                return;
            }
            default:
                ((NavController) target).navigateBack();
                return;
        }
    }

    @Override
    public void handleBackStarted(BackEvent backEvent) {
        switch (kind) {
            case 1: {
                ((BackNavigationHandler) target).onBackStarted(backEvent);
                return;
            }
            default:
                super.handleBackStarted(backEvent);
                return;
        }
    }

    @Override
    public void handleBackProgressed(BackEvent backEvent) {
        switch (kind) {
            case 1: {
                ((BackNavigationHandler) target).onBackProgressed();
                return;
            }
            default:
                super.handleBackProgressed(backEvent);
                return;
        }
    }
}
