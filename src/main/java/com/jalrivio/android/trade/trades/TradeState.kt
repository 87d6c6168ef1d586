/*
 * Draws a trade's state as a small rounded badge. The TradeState composable takes its label from
 * shortName and its colours from backgroundColor and contentColor, each an exhaustive when over
 * the TradeState enum. Some colours depend on isSystemInDarkTheme, so they are chosen during
 * composition. Two previews draw one badge per enum entry, in light and night mode.
 */
package com.jalrivio.android.trade.trades

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Eucalyptus
import com.jalrivio.android.design.theme.Gamboge
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.Persimmon
import com.jalrivio.android.design.theme.Tangerine
import com.jalrivio.shared.domain.payments.TradeState

@Composable
fun TradeState(
    modifier: Modifier = Modifier,
    state: TradeState,
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // tinted background. RoundedCornerShape(4) is a percent, so a 30dp-high badge gets corners of
    // about 1.2dp.
    M3Text(
        text = state.shortName(),
        modifier = modifier
            .background(color = backgroundColor(state), shape = RoundedCornerShape(4))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        color = contentColor(state),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Preview
@Composable
private fun TradeStatePreviews() {
    PreviewTheme {
        Column {
            // entries lists every constant, so a new state shows up here without edits.
            TradeState.entries.forEach { TradeState(state = it) }
        }
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun TradeStatePreviewsDark() {
    PreviewTheme {
        Column {
            TradeState.entries.forEach { TradeState(state = it) }
        }
    }
}

/**
 * Fills are translucent tints: at alpha 0.12f, 88% of what lies underneath shows through.
 */
@Composable
private fun backgroundColor(state: TradeState): Color {
    return when (state) {
        TradeState.COMPLETED -> Eucalyptus.copy(alpha = 0.12f)
        TradeState.IN_PROGRESS -> ButtonCyprus.copy(alpha = 0.08f)
        TradeState.IN_PROGRESS_PAID -> Gamboge.copy(alpha = 0.12f)
        // Only this fill depends on the system dark setting.
        TradeState.IN_PROGRESS_ESCROWED -> if (isSystemInDarkTheme()) Persimmon.copy(alpha = 0.08f) else Orange.copy(alpha = 0.12f)
        TradeState.CANCELED -> Gamboge.copy(alpha = 0.12f)
        TradeState.UNDER_DISPUTE -> Orange.copy(alpha = 0.12f)
    }
}

/**
 * A when used as a return value must cover every TradeState. Adding an enum entry fails to compile
 * until this function, backgroundColor and shortName all handle it.
 */
@Composable
private fun contentColor(state: TradeState): Color {
    return when (state) {
        TradeState.COMPLETED -> OuterSpace
        TradeState.IN_PROGRESS -> if (isSystemInDarkTheme()) JungleGreen else ButtonCyprus.copy(alpha = 0.6f)
        TradeState.IN_PROGRESS_ESCROWED -> Persimmon
        TradeState.IN_PROGRESS_PAID -> Tangerine
        TradeState.CANCELED -> Tangerine
        TradeState.UNDER_DISPUTE -> OuterSpace
    }
}

@Composable
fun TradeState.shortName(): String {
    return when (this) {
        TradeState.COMPLETED -> stringResource(R.string.trade_state_completed_short)
        TradeState.IN_PROGRESS -> stringResource(R.string.trade_state_in_progress_short)
        TradeState.IN_PROGRESS_ESCROWED -> stringResource(R.string.trade_state_in_progress_escrowed_short)
        TradeState.IN_PROGRESS_PAID -> stringResource(R.string.trade_state_in_progress_paid_short)
        TradeState.CANCELED -> stringResource(R.string.trade_state_cancelled_short)
        TradeState.UNDER_DISPUTE -> stringResource(R.string.trade_state_under_dispute_short)
    }
}
