/*
 * Function that, given a ScopeResult, returns a disposal handle bound to the stored
 * AnimationOwner.
 */
package app.actions;

import kotlin.jvm.functions.Function1;

import composeUi.ScopeResult;

public final class DisposableProvider implements Function1 {

    public final int kind;
    public final AnimationOwner owner;

    public DisposableProvider(AnimationOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        // An argument that is not a ScopeResult fails this cast with ClassCastException, even
        // though the scope itself is not used afterwards.
        final ScopeResult scope = (ScopeResult)o;
        switch (kind) {
            case 0:
                return new DisposableHandle2(owner, 0);
            // Any kind other than 0 yields a handle of kind 1.
            default:
                return new DisposableHandle2(owner, 1);
        }
    }
}
