/*
 * Callback that reads the owner's fontResolutionState, throwing the exception built by qc.m_2.c
 * when that state is null and otherwise returning Unit. Both branches of invoke do the same work,
 * so the value of kind makes no observable difference.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q1.s2_2;

public final class FontResolutionCheck implements Function0 {
    public final int kind;
    public final FontResolutionOwner owner;

    public FontResolutionCheck(FontResolutionOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FontResolutionOwner _this = this.owner;
                s2_2 animatedState = _this.fontResolutionState;
                // The state must be set on the owner before this callback runs, or invoke throws.
                if (animatedState == null) {
                    throw qc.m_2.c("Font resolution state is not set.");
                } else {
                    // The value read is discarded; only the null check and the read itself have an
                    // effect.
                    animatedState.getValue();
                    return Unit.INSTANCE;
                }
            default:
                FontResolutionOwner _this2 = this.owner;
                s2_2 stateResource = _this2.fontResolutionState;
                if (stateResource == null) {
                    throw qc.m_2.c("Font resolution state is not set.");
                } else {
                    stateResource.getValue();
                    return Unit.INSTANCE;
                }
        }
    }
}
