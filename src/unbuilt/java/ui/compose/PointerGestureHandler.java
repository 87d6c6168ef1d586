/*
 * Pointer input handler that runs a drag gesture block and a callback wrapping onDragEnd inside a
 * new coroutine scope, suspending until that scope completes.
 */
package ui.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final q1.b1_2 onDragStart;
    public final o0.i_2 settings;
    public final q1.b1_2 onDragEnd;

    public PointerGestureHandler(CoroutineScope scope, q1.b1_2 onDragStart, o0.i_2 settings, q1.b1_2 onDragEnd) {
        this.scope = scope;
        this.onDragStart = onDragStart;
        this.settings = settings;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(a3.d0_2 d0, kh.c_2 continuation) {
        final PointerGestureHandler this_ = this;
        DragGestureBlock dragGestureBlock = new DragGestureBlock(this_.scope, this_.onDragStart, this_.settings, null);
        a9.b_2 stateCallback = new a9.b_2(this_.onDragEnd, 15);
        // read only so that the holder of the gesture defaults is initialized
        m0.q0_2 gestureDefaults = m0.d3_2.a;
        m0.v1_2 layoutModifier = new m0.v1_2(d0);
        Object obj = CoroutineScopeKt.coroutineScope(new f0.y0_2(d0, dragGestureBlock, stateCallback, layoutModifier, null, 2), continuation);

        // Any result other than the suspension marker is replaced with Unit, so the check below
        // sees the marker only when the call suspended.
        if (obj != lh.a_2.COROUTINE_SUSPENDED) {
            obj = Unit.INSTANCE;
        }
        // Callers thus get either COROUTINE_SUSPENDED, meaning resume later, or Unit once the
        // gesture scope has finished.
        if (obj == lh.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
