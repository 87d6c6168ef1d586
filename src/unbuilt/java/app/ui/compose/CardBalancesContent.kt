/*
 * Emits a column layout node whose semantics carry a localized description, then places a picker
 * over range and a horizontal separator inside it before closing the node. Two values are
 * remembered in composer slots: the semantics block, keyed on the description, and the selection
 * callback, keyed on selectionState, scope, listState, range and controller. Each is rebuilt only
 * when a key reports a change or the slot still holds the q1.l_2.a sentinel. The picker and
 * separator must be emitted between the node setup and the closing p(true) call.
 */
package app.ui.compose

import com.jalrivio.android.trade.open.OpenTradeLambda
import com.jalrivio.shared.features.wallet.ui.cardBalances.StringLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body: a described column with a picker over [range] and a separator below it.
 */
class CardBalancesContent(
    @JvmField val itemColor: Long,
    @JvmField val selectionState: q1.b1_2<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val listState: s0.y,
    @JvmField val range: IntRange,
    @JvmField val controller: o1.a0_2,
    @JvmField val pickerStyle: PickerStyle,
    @JvmField val textStyle: o1.x,
    @JvmField val colors: PickerColors
) : wh.n<Any?, Any?, Any?, Any?> {

    /**
     * Only p2 is used, and it must be the composer; p1 and p3 are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as q1.m_2
        val description = o1.i_2.n(composer, 2131755432)
        val composerImpl = composer as q1.i0_2

        // Remembered semantics block, rebuilt when the description changes
        val descriptionChanged = composerImpl.f(description)
        var semantics = composerImpl.L()
        val empty = q1.l_2.a
        if (descriptionChanged || semantics === empty) {
            semantics = StringLambda(description, 9)
            composerImpl.i0(semantics)
        }

        val companion = g2.n.a
        @Suppress("UNCHECKED_CAST")
        val columnModifier = o3.q_2.b(companion, false, semantics as Function1<Any?, Unit>)
        val measurePolicy = q0.v_2.a(q0.i_2.c, g2.b_2.F, composer, 0)
        val compositeKeyHash = q1.g_2.l(composer)
        val localMap = composerImpl.l()
        val materialized = g2.a_2.c(columnModifier, composer)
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
        // The key hash is written when inserting or when the slot value differs from it, so an
        // unchanged node skips the write.
        if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
            io.ktor.client.request.b_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        q1.g_2.y(materialized, g3.g_2.d, composer)

        // The height is seven item heights minus PickerInsets.inset; with an itemHeight of 40 and
        // an inset of 8 it would be 40 * 7 - 8 = 272.
        val pickerModifier = q0.c_2.A(
            q0.f2_2.h(companion, PickerLayout.itemHeight * 7 - PickerInsets.inset),
            PickerLayout.horizontalPadding,
            0.0f,
            2
        )

        // Remembered selection callback, rebuilt when any of its inputs change
        val state = selectionState
        // Uses the non-short-circuit or, so all five checks run on every pass even after one has
        // reported a change.
        val inputsChanged = composerImpl.f(state) or
            composerImpl.h(scope) or
            composerImpl.f(listState) or
            composerImpl.h(range) or
            composerImpl.f(controller)
        var onSelect = composerImpl.L()
        if (inputsChanged || onSelect === empty) {
            val callback = OpenTradeLambda(scope, state, listState, range, controller, 5, false)
            composerImpl.i0(callback)
            onSelect = callback
        }

        @Suppress("UNCHECKED_CAST")
        PickerLayout.render(
            pickerModifier,
            itemColor,
            onSelect as Function1<Any?, Unit>,
            pickerStyle,
            textStyle,
            range,
            colors,
            composer,
            6
        )
        // Emitted after the picker inside the same column and tinted with colors.dividerColor.
        Separator.horizontal(null, 0.0f, colors.dividerColor, composer, 0, 3)
        composerImpl.p(true)
        return Unit
    }
}
