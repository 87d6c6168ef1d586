/*
 * Runnable that updates a MenuHost's menu, choosing by kind.
 */
package app.activity;

public final class InvalidateRunnable implements Runnable {
    public final int kind;
    public final MenuHost owner;

    public InvalidateRunnable(MenuHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 calls invalidateMenu on the host; every other kind goes through the
                // static MenuHost.notifyMenuChanged.
                owner.invalidateMenu();
                return;
            }
            default: {
                MenuHost.notifyMenuChanged(owner);
                return;
            }
        }
    }
}
