/*
 * Two previews of ConfirmSwapDialog. Each builds a SwapContract.State around a bitcoin-to-tether
 * SwapDetails with no trade history and passes two empty callbacks. They differ only in the amount
 * strings: 2 and 122.34 in one, 84.53 and 123.65 in the other.
 */
package com.jalrivio.android.trade.composables.confirmSwap

import androidx.compose.runtime.Composable
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.features.swap.ui.SwapContract
import com.jalrivio.shared.features.swap.ui.SwapDetails
import ig.c_2

@Composable
fun PreviewFirstConfirmDialog()
{
	// Only currentTrade is set, so the other State fields keep their defaults. CryptoSwapRates
	// gets one positional value here, unlike the two in the swap screen previews, so its other
	// parameters fall back to defaults.
	ConfirmSwapDialog(
		SwapContract.State(
			currentTrade =
				SwapDetails(
					baseSelected = Crypto.bitcoin,
					quoteSelected = Crypto.tether,
					baseAmount = "2",
					quoteAmount = "122.34",
					tradeHistory = listOf(),
					tradeRate = CryptoSwapRates(c_2.C, decimals = 25)
				)
		),
		{ },
		{ }
	)
}


@Composable
fun PreviewSecondConfirmDialog()
{
	// This has the same shape as PreviewFirstConfirmDialog, and both dialog callbacks are again
	// empty lambdas.
	ConfirmSwapDialog(
		SwapContract.State(
			currentTrade =
				SwapDetails(
					baseSelected = Crypto.bitcoin,
					quoteSelected = Crypto.tether,
					baseAmount = "84.53",
					quoteAmount = "123.65",
					tradeHistory = listOf(),
					tradeRate = CryptoSwapRates(c_2.C, decimals = 25)
				)
		),
		{ },
		{ }
	)
}
