/*
 * Exposes four inset sides by delegating each call to the value held in a composer state created
 * at construction. The state starts as a scaffold state with all four sides at zero.
 */
package app.ui.compose;

import foundation.ColumnScope;
import foundation.WithdrawScaffoldState;
import runtime.AnimatedFloatValue;
import runtime.ComposerKt;
import units.Direction;

public final class ResettableInsets implements ColumnScope {
    public final AnimatedFloatValue state;

    public ResettableInsets() {
        float zero = 0;
        // Accessors read state.getValue() anew on each call rather than caching, and each cast
        // requires the held value to be a ColumnScope.
        this.state = ComposerKt.createState(new WithdrawScaffoldState(zero, zero, zero, zero));
    }

    @Override
    public final float left(Direction direction) {
        return ((ColumnScope) state.getValue()).left(direction);
    }

    @Override
    public final float right(Direction direction) {
        return ((ColumnScope) state.getValue()).right(direction);
    }

    @Override
    public final float top() {
        return ((ColumnScope) state.getValue()).top();
    }

    @Override
    public final float bottom() {
        return ((ColumnScope) state.getValue()).bottom();
    }
}
