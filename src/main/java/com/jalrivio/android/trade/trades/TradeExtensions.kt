/*
 * Maps each TradesGroup value to its localized label through stringResource, so it can only be
 * called during composition.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.shared.domain.trades.TradesGroup

@Composable
fun TradesGroup.asString(): String = when (this) {
    TradesGroup.ACTIVE -> stringResource(R.string.trades_group_active)
    TradesGroup.FINALIZED -> stringResource(R.string.trades_group_finalized)
}
