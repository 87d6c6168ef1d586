/*
 * Modifier node that sets a dirty flag whenever A is called with coordinates. resolveCached uses
 * that flag, together with attachment and measureScope.n(), to decide whether to call the caller's
 * block. w0 opens a coroutine scope around a k1_2 built from this node, the measure scope, the
 * block and an a2.b_2 wrapping the same three values. It passes suspension through unchanged.
 */
package node;

import e3.x;

import g2.p_2;

import g3.j1_2;
import g3.l_2;
import g3.w_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import app.dispatch.j_2;

import app.ui.compose.k1_2;

public final class AutoInvalidateNode extends p_2 implements l3.a_2, w_2 {
    public boolean dirty;
    public j_2 cache;

    /**
     * Returns null unless the node is attached, dirty and measureScope.n() is true. Otherwise it
     * invokes block, and when that yields a non-null m2.c_2 it returns that value's j applied to
     * e() of this node's coordinator X(measureScope, false).
     */
    public static final m2.c_2 resolveCached(AutoInvalidateNode node, j1_2 measureScope, a3.d_2 block) {
        if (!node.isAttached()) {
            return null;
        }

        if (node.dirty) {
            j1_2 coord = l_2.u(node);
            if (!measureScope.n()) {
                measureScope = null;
            }
            if (measureScope != null) {
                m2.c_2 cached = (m2.c_2) block.invoke();
                if (cached != null) {
                    return cached.j(coord.X(measureScope, false).e());
                }
            }
        }

        return null;
    }

    @Override
    public final void A(x coordinates) {
        // Every coordinates call sets the flag, which lets resolveCached reach its block.
        dirty = true;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object w0(j1_2 measureScope, a3.d_2 block, mh.c_2 completion) {
        a2.b_2 boundsProvider = new a2.b_2(this, measureScope, block, 20);
        Object result = CoroutineScopeKt.coroutineScope(new k1_2(this, measureScope, block, boundsProvider, null), completion);
        if (result == lh.a_2.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
