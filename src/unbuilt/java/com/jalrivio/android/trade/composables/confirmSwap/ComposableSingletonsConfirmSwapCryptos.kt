/*
 * Previews ConfirmSwapCryptos for a bitcoin-to-tether swap with fixed sample amounts, wrapped in a
 * Box.
 */
package com.jalrivio.android.trade.composables.confirmSwap

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrivio.shared.domain.payments.Crypto
import g2.b_2
import q0.f2_2

@Composable
fun PreviewConfirmSwapCryptos()
{
	Box(f2_2.e(Modifier, 1.0f), b_2.d)
	{
		// The amounts are passed as strings, like the amounts that SwapDetails carries in the
		// dialog previews.
		ConfirmSwapCryptos(
			baseCrypto = Crypto.bitcoin,
			quoteCrypto = Crypto.tether,
			baseAmount = "123.43",
			quoteAmount = "765.56"
		)
	}
}
