/*
 * Draws a rounded status pill for an open trade, showing the state's name, an optional countdown
 * and, in one case, a disclaimer. OpenTradeStatusButton reads an OpenTradeStatus and takes its
 * label and colors from the three TradeState extensions at the bottom. It nests TimerRow when a
 * formatted timer is present. When a status has no actions but has a disclaimer, the pill becomes
 * passive: it swallows taps, drops the help icon, gains padding and shows the disclaimer under the
 * label.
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

@Composable
fun OpenTradeStatusButton(
    modifier: Modifier = Modifier,
    status: OpenTradeStatus,
    onClick: () -> Unit
) {
    // Only a disclaimer to show: the button is informational and ignores clicks
    val disclaimerOnly = status.actions.isEmpty() && status.disclaimer.isNotEmpty()
    // Each edge gets 12dp instead of 8dp, so the passive pill has 24dp of vertical padding rather
    // than 16dp, which leaves room for the extra disclaimer line.
    val paddingVertical = if (disclaimerOnly) 12.dp else 8.dp
    // Both colors come from the state, but contentColor returns the same value for every state, so
    // in practice only the background changes between states.
    Button(
        onClick = { if (!disclaimerOnly) onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = status.state.backgroundColor(),
            contentColor = status.state.contentColor()
        ),
        elevation = BtvButtonDefaults.noElevationM3(),
        contentPadding = PaddingValues(
            start = 16.dp, top = paddingVertical, end = 16.dp, bottom = paddingVertical
        ),
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    M3Text(
                        status.state.fullName(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The question-mark icon shows in exactly the cases where taps reach onClick.
                    // It uses a fixed OsloGray tint, so the icon does not follow the button's
                    // content color.
                    if (!disclaimerOnly) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_question_mark),
                            contentDescription = null,
                            tint = OsloGray
                        )
                    }
                }
                // The timer does not depend on disclaimer mode. An empty string hides both the
                // spacer and the row, so no stray 9dp gap is left behind.
                if (status.timerFormatted.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(9.dp))
                    TimerRow(timeFormatted = status.timerFormatted)
                }
                // If both a timer and a disclaimer show, the order is label, timer, disclaimer,
                // with 9dp between each.
                if (disclaimerOnly) {
                    Spacer(modifier = Modifier.height(9.dp))
                    M3Text(
                        status.disclaimer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}

@Composable
fun TimerRow(
    modifier: Modifier = Modifier,
    timeFormatted: String
) {
    // The caller's modifier applies to the whole row, not to the icon or the text.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // No tint is given, so a Material3 Icon takes the surrounding content color, which inside
        // the button is the state's contentColor.
        Icon(
            painter = painterResource(id = R.drawable.ic_timer),
            contentDescription = null,
            modifier = Modifier.size(13.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The text is given an explicit color, so it can differ from the icon's, which takes the
        // content color.
        M3Text(text = timeFormatted, color = Black_White_TextColor, fontWeight = FontWeight.Medium)
    }
}

@Composable
fun TradeState.fullName(): String = when (this) {
    IN_PROGRESS -> stringResource(R.string.trade_state_in_progress_full)
    IN_PROGRESS_ESCROWED -> stringResource(R.string.trade_state_in_progress_escrowed_full)
    IN_PROGRESS_PAID -> stringResource(R.string.trade_state_in_progress_paid_full)
    COMPLETED -> stringResource(R.string.trade_state_completed_full)
    CANCELED -> stringResource(R.string.trade_state_cancelled_full)
    UNDER_DISPUTE -> stringResource(R.string.trade_state_under_dispute_full)
}

@Composable
fun TradeState.backgroundColor(): Color = when (this) {
    // Most states use their hue at 12% alpha; IN_PROGRESS is lighter, at 8%. IN_PROGRESS_ESCROWED
    // and CANCELED produce identical backgrounds.
    COMPLETED -> Eucalyptus.copy(alpha = 0.12f)
    IN_PROGRESS -> ButtonCyprus.copy(alpha = 0.08f)
    IN_PROGRESS_ESCROWED -> Orange_Cancelled.copy(alpha = 0.12f)
    IN_PROGRESS_PAID -> Gamboge.copy(alpha = 0.12f)
    CANCELED -> Orange_Cancelled.copy(alpha = 0.12f)
    // isSystemInDarkTheme follows the device setting, not any app-level theme choice. In dark mode
    // the dispute pill is fully opaque orange, while in light mode it stays at 12% alpha.
    UNDER_DISPUTE -> if (isSystemInDarkTheme()) Orange_Cancelled else Orange_Cancelled.copy(alpha = 0.12f)
}

@Composable
fun TradeState.contentColor(): Color = when (this) {
    COMPLETED -> OuterSpace_White
    IN_PROGRESS -> OuterSpace_White
    IN_PROGRESS_ESCROWED -> OuterSpace_White
    IN_PROGRESS_PAID -> OuterSpace_White
    CANCELED -> OuterSpace_White
    UNDER_DISPUTE -> OuterSpace_White
}
