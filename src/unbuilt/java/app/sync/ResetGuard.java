/*
 * Clears the held store under this object's monitor, so concurrent reset calls run one at a time.
 */
package app.sync;

import kotlin.Unit;

import store.ClearableStore;

public final class ResetGuard {
    public final ClearableStore guard = new ClearableStore();

    public final void reset() {
        synchronized (this) {
            guard.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
