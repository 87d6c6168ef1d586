/*
 * Scrollable state that forwards a, b and e to a delegate but answers c and d from two states
 * built over a ChannelHost: c is true while the offset is above zero, and d while it is below the
 * maximum.
 */
package ui.compose;

import kotlin.jvm.functions.Function2;

import app.dispatch.m2_2;

public final class ScrollableStateWrapper implements m2_2 {
    public final m2_2 delegate;
    public final q1.y backwardState;
    public final q1.y forwardState;

    public ScrollableStateWrapper(m2_2 delegate, ChannelHost owner) {
        this.delegate = delegate;
        // Kind 0 tests offset below maximum and backs d; kind 1 tests offset above zero and backs
        // c.
        this.backwardState = q1.g_2.i(new SliderBoundsCheck(owner, 0));
        this.forwardState = q1.g_2.i(new SliderBoundsCheck(owner, 1));
    }

    @Override
    public final boolean a() {
        return this.delegate.a();
    }

    @Override
    public final Object b(k0.j1_2 j1, Function2 function2, mh.c_2 continuation) {
        return this.delegate.b(j1, function2, continuation);
    }

    @Override
    public final boolean c() {
        return ((Boolean)this.forwardState.getValue()).booleanValue();
    }

    @Override
    public final boolean d() {
        return ((Boolean)this.backwardState.getValue()).booleanValue();
    }

    @Override
    public final float e(float value) {
        return this.delegate.e(value);
    }
}
