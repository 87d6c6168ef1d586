/*
 * Composable pieces for the trades filter bar: a small cancel icon, placeholder texts for the
 * crypto, payment method, all and filter-label pickers, an empty composable, and two full
 * TradesFilterBar renders. Both bar renders use a state whose filter is the ACTIVE group in its
 * expanded form. Every callback they pass is a no-op, so picking or dismissing anything changes
 * nothing on screen.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.theme.Black
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.features.trade.ui.trades.FilterState
import com.jalrivio.shared.features.trade.ui.trades.TradesContract
import app.core.s_2

internal object `ComposableSingletons$TradesFilterBarKt` {

    /**
     * contentDescription is null, so accessibility services skip the icon; the tint recolors the
     * drawable to OuterSpace at 16 dp.
     */
    internal val `lambda$-277986371`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = OuterSpace
        )
    }

    /**
     * This copies the current LocalTextStyle and overrides only the color, the 14 sp size and the
     * weight, so the font family and the other attributes still come from the surrounding style.
     */
    internal val `lambda$-1764005847`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(
            stringResource(R.string.any_crypto),
            LocalTextStyle.current.copy(color = Black, fontSize = 14.sp, fontWeight = s_2.A)
        )
    }

    internal val `lambda$-1052321198`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(
            stringResource(R.string.any_payment_method),
            LocalTextStyle.current.copy(color = Black, fontSize = 14.sp, fontWeight = s_2.A)
        )
    }

    /**
     * Unlike the two lambdas above, this one and the next pass no style, so they rely on the
     * default that PickerPlaceholderText declares for that parameter.
     */
    internal val `lambda$44252270`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.all))
    }

    internal val `lambda$1281076567`: @Composable RowScope.() -> Unit = {
        PickerPlaceholderText(stringResource(R.string.filter_trades_label))
    }

    /**
     * Renders nothing, so any slot given this lambda stays empty.
     */
    internal val `lambda$717326718`: @Composable () -> Unit = {}

    /**
     * Fields of State and FilterState that are not named here keep their declared defaults; only
     * the group and isExpanded = true are fixed for this render.
     */
    internal val `lambda$-1418512039`: @Composable () -> Unit = {
        TradesFilterBar(
            state = TradesContract.State(
                filterState = FilterState(
                    group = TradesGroup.ACTIVE,
                    isExpanded = true
                )
            ),
            onPaymentMethodPicked = {},
            onPaymentMethodPickerDismissed = {},
            onCurrencyPicked = {},
            onCurrencyPickerDismissed = {},
            onCryptoPicked = {},
            onCryptoPickerDismissed = {},
            onTradeStatePicked = {},
            onTradeStatePickerDismissed = {},
            onGroupChanged = {}
        )
    }

    /**
     * The arguments are identical to those of the previous lambda, so both render the same
     * expanded ACTIVE filter bar.
     */
    internal val `lambda$-829154961`: @Composable () -> Unit = {
        TradesFilterBar(
            state = TradesContract.State(
                filterState = FilterState(
                    group = TradesGroup.ACTIVE,
                    isExpanded = true
                )
            ),
            onPaymentMethodPicked = {},
            onPaymentMethodPickerDismissed = {},
            onCurrencyPicked = {},
            onCurrencyPickerDismissed = {},
            onCryptoPicked = {},
            onCryptoPickerDismissed = {},
            onTradeStatePicked = {},
            onTradeStatePickerDismissed = {},
            onGroupChanged = {}
        )
    }

}
