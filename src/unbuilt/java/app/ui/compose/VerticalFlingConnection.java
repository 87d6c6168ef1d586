/*
 * Nested-scroll connection that routes vertical scroll and fling to a PagerState's draggable
 * state. Before the child scrolls, upward deltas (negative y) from source 1 go to the draggable,
 * and the amount it moved is reported as consumed. After scrolling, leftover deltas from source 1
 * go there in either direction. Before a fling, an upward velocity is passed to onFling and
 * counted as consumed while the offset is above the minimum anchor, and after a fling the
 * remaining vertical velocity is always passed to onFling.
 */
package app.ui.compose;

import app.auth.options.ActionState2;
import app.dispatch.Orientation;
import composeUi.FloatState;
import coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import nestedscroll.ScrollConnection;
import units.Velocity;

public final class VerticalFlingConnection implements ScrollConnection {
    public final PagerState state;
    public final Function1 onFling;

    public VerticalFlingConnection(PagerState pagerState, Function1 function1) {
        Orientation orientation = Orientation.Vertical;
        this.state = pagerState;
        this.onFling = function1;
    }

    @Override
    public final long onPreScroll(int i, long j) {
        Orientation orientation = Orientation.Vertical;
        // The low 32 bits of the packed offset hold the y component as float bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
        float f = 0.0f;
        // Only negative deltas from source 1 are taken before the child scrolls; anything else
        // returns 0, which consumes nothing.
        if (intBitsToFloat < 0.0f && i == 1) {
            ActionState2 actionState2 = this.state.draggableState;
            float p = actionState2.dispatchDelta(intBitsToFloat);
            FloatState floatState = (FloatState) actionState2.offsetState;
            // A NaN stored offset counts as 0, so the consumed amount is measured from 0.
            float previous = !Float.isNaN(floatState.getFloatValue()) ? floatState.getFloatValue() : f;
            // Storing the new position lets the next call measure its change from here.
            floatState.setFloatValue(p);
            // The consumed amount is the change in position, so moving from 100 to 60 reports -40.
            return toOffset(p - previous);
        }
        return 0L;
    }

    @Override
    public final Object onPostFling(long j, long j2, Continuation continuation) {
        Orientation orientation = Orientation.Vertical;
        float c = Velocity.getY(j2);
        Float value = new Float(c);
        this.onFling.invoke(value);
        // Reports the whole available velocity as consumed after onFling has received its y
        // component.
        return new Velocity(j2);
    }

    // Packs the delta as the vertical component of an offset.
    public final long toOffset(float f) {
        Orientation orientation = Orientation.Vertical;
        Orientation orientation2 = Orientation.Vertical;
        // x goes in the high 32 bits as 0.0 and y's raw float bits go in the low 32. The mask
        // keeps a negative y's sign-extended bits out of the high half.
        return (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(f) & 4294967295L;
    }

    @Override
    public final Object onPreFling(long j, Continuation continuation) {
        Orientation orientation = Orientation.Vertical;
        float c = Velocity.getY(j);
        PagerState pagerState = this.state;
        float offset = pagerState.draggableState.requireOffset();
        float minPosition = pagerState.draggableState.getAnchors().minPosition();
        // The fling is taken only when moving up and the offset is still above the minimum anchor.
        // Otherwise the method returns zero velocity and leaves the fling to the child.
        if (c < 0.0f && offset > minPosition) {
            Float value = new Float(c);
            this.onFling.invoke(value);
        } else {
            j = 0L;
        }
        return new Velocity(j);
    }

    @Override
    public final long onPostScroll(long j, long j2, int i) {
        // Unlike onPreScroll, this accepts leftovers from source 1 in both directions.
        if (i == 1) {
            ActionState2 actionState2 = this.state.draggableState;
            Orientation orientation = Orientation.Vertical;
            // Uses the available delta (second argument), not the amount the child already
            // consumed.
            float p = actionState2.dispatchDelta(Float.intBitsToFloat((int) (j2 & 4294967295L)));
            FloatState floatState = (FloatState) actionState2.offsetState;
            float f = Float.isNaN(floatState.getFloatValue()) ? 0.0f : floatState.getFloatValue();
            floatState.setFloatValue(p);
            return toOffset(p - f);
        }
        return 0L;
    }
}
