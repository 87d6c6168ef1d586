/*
 * Holds one cached composable lambda that renders WalletScreen with the scope holder it receives.
 */
package com.jalrivio.android.wallet.balances

import q1.m_2
import wh.o_2

internal object ComposableSingletonsBalancesRoute {
    /**
     * Shifting changed right by 3 and masking with 0xe moves the scope holder's change bits into
     * WalletScreen's first parameter slot.
     */
    val balancesRouteContentLambda: o_2 =
        a2.l_2(
            false,
            471973780,
            { _: e0.o_2, scopeHolder: v6.k_2, composer: m_2, changed: Int ->
                WalletScreenKt.WalletScreen(
                    scopeHolder,
                    null,
                    composer,
                    (changed shr 3) and 0xe,
                    2,
                )
            },
        )
}
