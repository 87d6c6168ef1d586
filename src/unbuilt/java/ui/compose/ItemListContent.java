/*
 * Composable that emits one child node per entry of a list of ranges: each node uses ROW_POLICY
 * and runs the entry's content with the slice of labelData between the range's bounds.
 * DEFAULT_ITEM_PAIR pairs one shared value with itself. Like the other composables here, it skips
 * when both inputs are reported unchanged and stores an object holding its arguments in the
 * restart scope.
 */
package ui.compose;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import q1.v1_2;

public abstract class ItemListContent {
    public static final Pair DEFAULT_ITEM_PAIR;

    static {
        kotlin.collections.i0_2 itemsFrom;
        DEFAULT_ITEM_PAIR = new Pair<>(itemsFrom = kotlin.collections.i0_2.d, itemsFrom);
    }

    public static final void renderItems(final r3.g_2 labelData, final List list, q1.m_2 composer, final int changed) {
        int dirty;
        q1.i0_2 composerImpl = (q1.i0_2) composer;
        composerImpl.Z(-1794596951);
        // When the caller left bits 0x6 at 0, the composer decides: 4 if labelData changed, 2 if
        // not; list is handled the same way with 0x30, giving 32 or 16.
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composerImpl.f(labelData) ? 4 : 2));
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composerImpl.h(list) ? 32 : 16);
        }
        // The body is skipped only when bit 1 is clear and both inputs are unchanged, which makes
        // dirty & 0x13 equal to 2 | 16 = 0x12.
        if (!composerImpl.O(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            composerImpl.R();
        }
        else {
            // The size is read once, so the loop covers exactly the entries present at this point.
            final int size = ((Collection) list).size();
            for (int i = 0; i < size; i++) {
                // Each entry must be an r3.e_2 whose a is the content function and whose b and c
                // bound the label slice; any other element type raises ClassCastException.
                final r3.e_2 range = (r3.e_2) list.get(i);
                final wh.n content = (wh.n) range.a;
                final int near = range.b;
                final int far = range.c;
                Object cameraAngle = composerImpl.L();
                // The policy is stored in the slot the first time only and read back on later
                // compositions.
                if (cameraAngle == q1.l_2.a) {
                    cameraAngle = LayoutPolicy.ROW_POLICY;
                    composerImpl.i0(cameraAngle);
                }
                final e3.t0_2 measurePolicy = (e3.t0_2) cameraAngle;
                final int hashCode = Long.hashCode(composerImpl.T);
                final q1.p1_2 compositionLocalMap = composerImpl.l();
                final g2.q_2 nodeModifier = g2.a_2.c(g2.n.a, composerImpl);

                final g3.f_2 factory = g3.g_2.b;
                // Each node opened by b0 here is closed by p(true) at the end of the same
                // iteration, so opens and closes stay paired per entry.
                composerImpl.b0();
                if (composerImpl.S) {
                    composerImpl.k(factory);
                } else {
                    composerImpl.l0();
                }

                // Policy, composition locals, hash and modifier are written into the node before
                // content runs, so content sees a fully configured node.
                q1.g_2.y(measurePolicy, g3.g_2.f, composerImpl);
                q1.g_2.y(compositionLocalMap, g3.g_2.e, composerImpl);
                q1.g_2.y(hashCode, g3.g_2.g, composerImpl);
                q1.g_2.u(composerImpl, g3.g_2.h);

                q1.g_2.y(nodeModifier, g3.g_2.d, composerImpl);
                // Example: a range with b = 2 and c = 5 passes the slice of labelData from 2 up
                // to, but not including, 5.
                content.invoke(labelData.subSequence(near, far).e, composerImpl, 0);
                composerImpl.p(true);
            }
        }
        final v1_2 r = composerImpl.r();
        if (r != null) {
            // The restart object receives the original changed value, not dirty.
            r.d = new k0.y(labelData, list, changed, 11);
        }
    }
}
