/*
 * Disposal handle that, when disposed, resets its AnimationOwner and then releases that owner's
 * host.
 */
package app.actions;

import composeUi.DisposableResult;

public final class DisposableHandle2 implements DisposableResult {

    public final int kind;

    public final AnimationOwner owner;

    public DisposableHandle2(AnimationOwner owner,
            int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        // Both the kind 0 branch and the default branch take the same two steps in the same order,
        // so kind does not change what dispose does.
        switch (kind) {
            case 0: {
                final AnimationOwner owner = this.owner;
                owner.reset();
                owner.host.release();
                return;
            }
            default: {
                final AnimationOwner owner = this.owner;
                owner.reset();
                owner.host.release();
                return;
            }
        }
    }
}
