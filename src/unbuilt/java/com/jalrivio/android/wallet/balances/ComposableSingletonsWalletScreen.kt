/*
 * Holds cached composable lambdas for the wallet screen: a progress row, a swipe-to-refresh
 * indicator slot, two empty-transactions rows, the choose-crypto button label with a chevron, a
 * sized activity indicator and two previews. Each body is wrapped by a2.l_2 under its own integer
 * key and runs only when O on the composer returns true. Both previews pass
 * WalletPreviews.wallet() to WalletContent with a handler that ignores every event.
 */
package com.jalrivio.android.wallet.balances

import com.jalrivio.android.R
import com.jalrivio.android.design.Material3TextKt
import com.jalrivio.android.design.composables.indicator.ActivityIndicatorKt
import com.jalrivio.android.design.composables.indicator.SwipeToRefreshActivityIndicatorKt
import com.jalrivio.android.design.theme.ColorsKt
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt
import com.jalrivio.shared.features.wallet.previews.WalletPreviews
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract
import app.anim.e0_2
import app.ui.compose.o4_2
import app.ui.compose.q7_2
import q0.c2_2
import q0.f2_2
import q1.i0_2
import q1.m_2
import rd.vc_2
import rd.wc_2
import wh.o_2

internal object ComposableSingletonsWalletScreen {
    val progressItemLambda: wh.n =
        a2.l_2(
            false,
            1784734897,
            { _: s0.d_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // The first argument is the lowest change bit. The second is false only when
                // changed masked with 0x11 equals exactly 16, the one case in which O may decline
                // to run the body.
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    q7_2.a(null, 0.0f, 0L, 0L, 0.0f, 0, 0, composer, 63)
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    val swipeRefreshIndicatorSlotLambda: o_2 =
        a2.l_2(
            false,
            1743548788,
            { state: nb.o_2, trigger: e4.f_2, composer: m_2, changed: Int ->
                // Record whether the state and the trigger distance changed since the last composition.
                var dirty = changed
                // When the caller left the state's two bits at zero, they are filled from
                // f(state): 4 if it returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as i0_2).f(state)) 4 else 2) or changed
                }
                // The trigger distance uses the next field: 32 if c returns true, otherwise 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as i0_2).c(trigger.d)) 32 else 16)
                }
                val composerImpl = composer as i0_2
                // The mask 0x93 keeps bits 0, 1, 4 and 7. For example, dirty = 2 | 16 | 128 = 146
                // gives false, and a set bit 0 or a 4 in the state field gives true.
                if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // Shifting dirty left by 3 and masking with 0x3f0 moves the state and trigger
                    // fields up one slot each, because the indicator takes them as its second and
                    // third arguments.
                    SwipeToRefreshActivityIndicatorKt.SwipeToRefreshActivityIndicator__LbBlnk(
                        null, state, trigger.d, 0L, 0.0f, composer,
                        (dirty shl 3) and 0x3f0, 25,
                    )
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    val emptyTransactionsFooterItemLambda: wh.n =
        a2.l_2(
            false,
            669936437,
            { _: s0.d_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    TransactionItemKt.EmptyTransactions(null, composer, 0, 1)
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Same body as emptyTransactionsFooterItemLambda, but it is a separate instance under its own
     * key.
     */
    val emptyTransactionsItemLambda: wh.n =
        a2.l_2(
            false,
            284179541,
            { _: s0.d_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    TransactionItemKt.EmptyTransactions(null, composer, 0, 1)
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    val chooseCryptoButtonTextLambda: wh.n =
        a2.l_2(
            false,
            -1054534611,
            { _: c2_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    Material3TextKt.M3Text_52PVR48(
                        wc_2.b(composer, R.string.choose_crypto), null, ColorsKt.getBlack_White(composer, 0), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65530,
                    )
                    // The one spacing value feeds both the gap element after the text and the
                    // chevron's modifier, so changing it affects both.
                    val spacing = 8f
                    val modifier = g2.n.a
                    q0.c_2.g(f2_2.q(modifier, spacing), composer)
                    val iconModifier = f2_2.m(modifier, spacing)
                    o4_2.a(
                        vc_2.a(R.drawable.ic_chevron_down, composer, 0), null, iconModifier,
                        ColorsKt.getBlack_White(composer, 0), composer,
                        s2.c_2.`$stable` or 0x1b0, 0,
                    )
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    var fadeActivityIndicatorLambda: wh.n =
        a2.l_2(
            false,
            -1283112302,
            { _: e0_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    // The indicator's modifier is built from g2.n.a with 50f, and the flags 6 and
                    // 6 are passed unchanged.
                    ActivityIndicatorKt.ActivityIndicator_3IgeMak(
                        f2_2.m(g2.n.a, 50f), 0L, false, composer, 6, 6,
                    )
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * The two preview lambdas have identical bodies and differ only in their keys.
     */
    var walletScreenPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            1383138629,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Previews take no parameters, so only the force bit and the two lowest bits of
                // changed are checked.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val state = WalletPreviews.wallet()
                    // A new no-op handler is built and passed to i0 only when the value read
                    // equals q1.l_2.a. Otherwise the value already read is reused.
                    var onEvent = composerImpl.L()
                    if (onEvent === q1.l_2.a) {
                        onEvent = { _: WalletContract.Event -> }
                        composerImpl.i0(onEvent)
                    }
                    // The cast relies on the value read from L() being the handler that i0
                    // received earlier.
                    WalletScreenKt.WalletContent(state, onEvent as (WalletContract.Event) -> Unit, composer, 48)
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    var walletScreenAltPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            -265167269,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val state = WalletPreviews.wallet()
                    var onEvent = composerImpl.L()
                    if (onEvent === q1.l_2.a) {
                        onEvent = { _: WalletContract.Event -> }
                        composerImpl.i0(onEvent)
                    }
                    WalletScreenKt.WalletContent(state, onEvent as (WalletContract.Event) -> Unit, composer, 48)
                } else {
                    com.jalrivio.android.R()
                }
            },
        )
}
