/*
 * Previews OpenTradeStatusButton with hand-built OpenTradeStatus values. The light preview is in
 * the IN_PROGRESS state and the dark one is CANCELED. Both await the payer and have empty actions,
 * disclaimer and timer text. Because the state differs as well as the uiMode, a difference between
 * the two renders may come from either one. onClick is a no-op, and both functions use expression
 * bodies that return PreviewTheme's result.
 */
package com.jalrivio.android.trade.open.components

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Eucalyptus
import com.jalrivio.android.design.theme.Gamboge
import com.jalrivio.android.design.theme.Orange_Cancelled
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.TradeState.CANCELED
import com.jalrivio.shared.domain.payments.TradeState.COMPLETED
import com.jalrivio.shared.domain.payments.TradeState.IN_PROGRESS
import com.jalrivio.shared.domain.payments.TradeState.IN_PROGRESS_ESCROWED
import com.jalrivio.shared.domain.payments.TradeState.IN_PROGRESS_PAID
import com.jalrivio.shared.domain.payments.TradeState.UNDER_DISPUTE
import com.jalrivio.shared.domain.trades.OpenTradeStatus

/**
 * With showBackground = false the tool draws no background behind the button, so the
 * backgroundColor value has no visible effect.
 */
@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF)
@Composable
private fun OpenTradeStatusButtonsPreview() = PreviewTheme {
    // With empty actions and an empty disclaimer, disclaimerOnly is false. This preview therefore
    // shows the clickable layout with the icon and no timer.
    OpenTradeStatusButton(
        status = OpenTradeStatus(
            txId = "",
            isAwaitingPayer = true,
            disclaimer = "",
            actions = listOf(),
            timerFormatted = "",
            state = TradeState.IN_PROGRESS
        ),
        onClick = {}
    )
}

/**
 * Adds night uiMode and switches the state to CANCELED. Every other field matches the light
 * preview.
 */
@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OpenTradeStatusButtonsPreviewDark() = PreviewTheme {
    // isAwaitingPayer stays true while the state is CANCELED. How the button renders that
    // combination is decided inside OpenTradeStatusButton, not here.
    OpenTradeStatusButton(
        status = OpenTradeStatus(
            txId = "",
            isAwaitingPayer = true,
            disclaimer = "",
            actions = listOf(),
            timerFormatted = "",
            state = TradeState.CANCELED
        ),
        onClick = {}
    )
}
