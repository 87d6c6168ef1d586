/*
 * Two composables that each stack one TradeState badge for six listed states in a centered column.
 * The column has 8 dp gaps between badges and 16 dp of padding, so all six states can be compared
 * side by side. The two columns differ only in background: the first uses y.c and the second uses
 * White_10Opacity.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.payments.TradeState
import n2.y

internal object `ComposableSingletons$TradeStateKt` {

    /**
     * background comes before padding in the chain, so the color also fills the 16 dp padded
     * border; swapping the two calls would leave that border unpainted.
     */
    internal val `lambda$-1444079131`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(y.c)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This call order sets the top-to-bottom order on screen: the three in-progress
            // variants first, then completed, canceled and under dispute.
            TradeState(state = TradeState.IN_PROGRESS)
            TradeState(state = TradeState.IN_PROGRESS_PAID)
            TradeState(state = TradeState.IN_PROGRESS_ESCROWED)
            TradeState(state = TradeState.COMPLETED)
            TradeState(state = TradeState.CANCELED)
            TradeState(state = TradeState.UNDER_DISPUTE)
        }
    }

    /**
     * This column uses the same six states, spacing and alignment as the one above, so a state
     * added or removed there must also change here to keep both backgrounds comparable.
     */
    internal val `lambda$1867024271`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(White_10Opacity)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TradeState(state = TradeState.IN_PROGRESS)
            TradeState(state = TradeState.IN_PROGRESS_PAID)
            TradeState(state = TradeState.IN_PROGRESS_ESCROWED)
            TradeState(state = TradeState.COMPLETED)
            TradeState(state = TradeState.CANCELED)
            TradeState(state = TradeState.UNDER_DISPUTE)
        }
    }

}
