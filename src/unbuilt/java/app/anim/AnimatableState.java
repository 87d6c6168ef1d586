/*
 * Holds one AnimatedFloatValue, made at construction by passing a zero SizeState to ComposerKt.q.
 */
package app.anim;

import composeUi.AnimatedFloatValue;
import composeUi.ComposerKt;
import unit.SizeState;

public final class AnimatableState implements AnimatableHolder {
    public final AnimatedFloatValue state;

    public AnimatableState() {
        this.state = ComposerKt.q(new SizeState(0L));
    }
}
