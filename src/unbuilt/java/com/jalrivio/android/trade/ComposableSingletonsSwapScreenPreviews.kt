/*
 * Previews that draw SwapContent from fixed sample states, so the swap layout can be checked
 * without a live swap flow. Each non-empty preview builds a SwapContract.State for a
 * bitcoin-to-tether current trade with one past transaction. It then passes that state to
 * SwapContent with null and a callback that does nothing.
 */
package com.jalrivio.android.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.domain.swap.SwapTransaction
import com.jalrivio.shared.features.swap.ui.SwapContract
import com.jalrivio.shared.features.swap.ui.SwapDetails
import ig.c_2
import app.core.s_2

/**
 * The body is empty, so nothing is composed.
 */
@Composable
internal fun PreviewEmptySwapScreen()
{ }

@Composable
internal fun PreviewPendingSwap()
{
	// The current trade gets the string arguments "0" and "" and an empty list. The past-trade
	// list holds a single FINALIZED transaction with the same open and complete timestamps.
	val state =
		SwapContract.State(
			currentTrade = SwapDetails(Crypto.bitcoin, Crypto.tether, "0", "", listOf(), tradeRate = CryptoSwapRates(c_2.C, c_2.C, decimals = 25)),
			pastTrades = listOf(SwapTransaction(Crypto.bitcoin, Crypto.tether, c_2.C, status = SwapStatus.FINALIZED, openSwapConfirmTimestamp = "2024-05-10 22:00:12", completeSwapTimestamp = "2024-05-10 22:00:12"))
		)
	
	// The trailing lambda is empty, so any event raised in the preview has no effect.
	SwapContent(state, null) { }
}

@Composable
internal fun PreviewFinalizedSwap()
{
	// Builds the same state as PreviewPendingSwap, value for value.
	val state =
		SwapContract.State(
			currentTrade = SwapDetails(Crypto.bitcoin, Crypto.tether, "0", "", listOf(), tradeRate = CryptoSwapRates(c_2.C, c_2.C, decimals = 25)),
			pastTrades = listOf(SwapTransaction(Crypto.bitcoin, Crypto.tether, c_2.C, status = SwapStatus.FINALIZED, openSwapConfirmTimestamp = "2024-05-10 22:00:12", completeSwapTimestamp = "2024-05-10 22:00:12"))
		)
	
	SwapContent(state, null) { }
}

