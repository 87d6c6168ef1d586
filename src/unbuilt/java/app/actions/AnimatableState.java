/*
 * Holds an animated value as observable state, together with the converter, the initial and target
 * values, and the state machine that plays the spec between them.
 */
package app.actions;

import composeUi.AnimatedFloatValue;
import composeUi.AnimatedState;
import composeUi.ComposerKt;

public final class AnimatableState implements AnimatedState {
    public final AnimatableOwner owner;
    public final AnimatedFloatValue valueState;
    public Object targetValue;
    public Object initialValue;
    public final TwoWayConverter converter;
    public AnimationStateMachine animationState;
    /**
     * started and finished begin false and lastFrameTimeNanos begins at 0; nothing in this class
     * changes them.
     */
    public boolean started;
    public boolean finished;
    public long lastFrameTimeNanos;

    public AnimatableState(
            AnimatableOwner owner, Object initialValue,
            Object targetValue,
            TwoWayConverter converter,
            RepeatableSpec spec) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.converter = converter;
        // The observable state is seeded with the initial value, so getValue returns initialValue
        // until something writes a new one.
        valueState = ComposerKt.mutableStateOf(initialValue);
        // Built from the same initial and target objects held in the fields, with null as the last
        // argument.
        animationState = new AnimationStateMachine(spec, converter, this.initialValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return valueState.getValue();
    }
}
