/*
 * Lifecycle observer whose reaction is chosen by kind.
 */
package app.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import menus.MenuEntry;
import menus.MenuRegistry;

public final class LifecycleAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;
    public final Object target;

    public LifecycleAdapter(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source,
            final Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                // Kind 0 passes the back dispatcher, the menu host, the source and the event on to
                // MenuHost.handleLifecycleEvent.
                MenuHost.handleLifecycleEvent((BackDispatcherCompat) owner, (MenuHost) target, source, event);
                return;
            }
            default: {
                final MenuRegistry owner = (MenuRegistry) this.owner;
                final MenuEntry target = (MenuEntry) this.target;
                // getClass() throws NullPointerException when owner is null, so a missing registry
                // fails here even for events that are then ignored.
                owner.getClass();
                // Only ON_DESTROY removes the entry; every other event leaves the registry
                // unchanged.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    owner.remove(target);
                }
                return;
            }
        }
    }
}
