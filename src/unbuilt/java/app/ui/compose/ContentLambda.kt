/*
 * Builds a selectable modifier from modifier, selected, indication, enabled, onClick and the
 * o3.j_2(4) role, then stretches it with fraction 1.0f. It emits a layout node with that modifier
 * and calls content inside the node. When composerImpl.O declines, the whole body is skipped
 * through R().
 */
package app.ui.compose

/**
 * Composable body: a full-width selectable column node that hosts [content].
 */
class ContentLambda(
    @JvmField val modifier: g2.q_2,
    @JvmField val selected: Boolean,
    indication: SelectionIndication,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val content: a2.l_2
) : Function2<Any?, Any?, Any?> {

    /**
     * Typed as k0.e1_2 while the constructor takes a SelectionIndication, so that argument must be
     * assignable to k0.e1_2.
     */
    @JvmField
    val indication: k0.e1_2 = indication

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as q1.m_2
        val changed = (p2 as Number).toInt()
        val composerImpl = composer as q1.i0_2

        // Passes bit 0 of changed and whether its low two bits differ from 2; for changed = 2 this
        // gives 0 and false, and for changed = 3 it gives 1 and true.
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            val role = o3.j_2(4)
            val selectableModifier =
                q0.f2_2.e(x0.c_2.a(modifier, selected, null, indication, enabled, role, onClick), 1.0f)
            val measurePolicy = q0.v_2.a(q0.i_2.e, g2.b_2.G, composer, 54)
            val compositeKeyHash = q1.g_2.l(composer)
            val localMap = composerImpl.l()
            val materialized = g2.a_2.c(selectableModifier, composer)
            val nodeFactory = g3.g_2.b

            // Emit the layout node, reusing it when not inserting
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.l0()
            }
            q1.g_2.y(measurePolicy, g3.g_2.f, composer)
            q1.g_2.y(localMap, g3.g_2.e, composer)
            val setCompositeKeyHash = g3.g_2.g
            if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                io.ktor.client.request.b_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            q1.g_2.y(materialized, g3.g_2.d, composer)

            content.invoke(q0.y.a, composer, 6)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
