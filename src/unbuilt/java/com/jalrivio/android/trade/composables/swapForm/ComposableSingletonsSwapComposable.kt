/*
 * Fixed composable bodies for the swap form. Two fill a RowScope button: a loading indicator and
 * the convert label. Two stand alone: a "0.01" text and a back icon. The last two render SwapForm
 * from bitcoin-to-tether SwapDetails with empty history and an onSend that does nothing. Those two
 * differ only in input: one starts with amount "0" and passes both minimumAmount and minimum as
 * c_2.C. The other leaves amount empty and passes only minimumAmount.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.features.swap.ui.SwapContract
import com.jalrivio.shared.features.swap.ui.SwapDetails
import ig.c_2
import app.core.s_2

@Composable
internal fun RowScope.loadingButtonContent() {
    LoadingContent()
}

@Composable
internal fun RowScope.convertButtonText() {
    M3Text(text = stringResource(id = R.string.convert), color = LoginButtonText)
}

@Composable
internal fun zeroAmountText() {
    // Text and color are fixed, so this looks the same in every form state. The 0.7 alpha lightens
    // Black_op87 further.
    M3Text(text = "0.01", color = Black_op87.copy(alpha = 0.7f), fontSize = 16.sp, fontWeight = s_2.A)
}

@Composable
internal fun backIcon() {
    // A null contentDescription makes accessibility services treat the icon as decorative and skip
    // it.
    Icon(
        painter = painterResource(R.drawable.ic_back), contentDescription = null,
        tint = Emperor
    )
}

@Composable
internal fun swapFormPreview() {
    val name = Crypto.bitcoin
    val invert = Crypto.tether
    val details = SwapDetails(
        initial = name,
        target = invert,
        amount = "0",
        exchangeSum = "",
        history = emptyList(),
        rates = CryptoSwapRates(minimumAmount = c_2.C, minimum = c_2.C, scale = 25)
    )
    SwapForm(
        state = SwapContract.State(details = details),
        onSend = {}
    )
}

@Composable
internal fun swapFormWithRatePreview() {
    val name = Crypto.bitcoin
    val invert = Crypto.tether
    // Unlike swapFormPreview, this passes no minimum, so CryptoSwapRates falls back to its
    // parameter default. An empty amount shows the form before any input.
    val details = SwapDetails(
        initial = name,
        target = invert,
        amount = "",
        exchangeSum = "",
        history = emptyList(),
        rates = CryptoSwapRates(
            minimumAmount = c_2.C,
            scale = 25,
        )
    )
    SwapForm(
        state = SwapContract.State(details = details),
        onSend = {}
    )
}
