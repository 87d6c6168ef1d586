/*
 * Draws a row of two pill-shaped shortcut buttons that show the minimum and maximum swap amounts
 * from a SwapDetails value. SwapShortcutButtons gets the localized min and max labels and formats
 * each valid amount as text. It passes each pair to SwapShortcutButton and hands the click
 * straight through to the caller's callback. SwapShortcutButton holds no state and only draws the
 * label, the amount and the click handling.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import com.jalrivio.android.design.theme.SwapGrayText
import com.jalrivio.android.design.theme.White_Card_Background
import com.jalrivio.shared.features.swap.ui.SwapDetails

/**
 * Draws a rounded pill holding a label and then a value, and calls onClick when it is tapped.
 */
@Composable
fun SwapShortcutButton(
    modifier: Modifier = Modifier,
    text: String,
    amount: String,
    backgroundColor: Color = White_Card_Background,
    onClick: () -> Unit,
) {
    // Modifier order sets the layout: the outer 4dp horizontal padding lies outside the
    // background, and the 16dp/8dp padding lies inside it. Clickable comes after both, so it
    // covers only the content area within that inner padding.
    Row(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(40)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            // Clickable without a ripple indication.
            .clickable(interactionSource = null, indication = null, onClick = { onClick() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 6dp end padding keeps the label apart from the amount that follows it.
        M3Text(
            text = text,
            modifier = Modifier.padding(end = 6.dp),
            color = SwapGrayText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        M3Text(
            text = amount,
            color = SwapGrayText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Turns the min and max amounts of the given SwapDetails into two tappable shortcuts; tapping one
 * only calls back, and nothing here changes the amount.
 */
@Composable
fun SwapShortcutButtons(
    modifier: Modifier = Modifier,
    swapDetails: SwapDetails,
    onMinAmountClicked: () -> Unit,
    onMaxAmountClicked: () -> Unit,
) {
    // The row takes the full width, but Start arrangement packs both buttons at the leading edge
    // and leaves the rest empty.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 3dp padding is added to the button's own 4dp horizontal padding, so each side has
        // 7dp of space outside the pill.
        SwapShortcutButton(
            modifier = Modifier.padding(3.dp),
            text = stringResource(id = R.string.swap_min),
            amount = swapDetails.minSwapAmountValid.toFormattedString(),
            onClick = onMinAmountClicked,
        )
        // Same as the min button, but it shows the maximum valid amount and calls
        // onMaxAmountClicked.
        SwapShortcutButton(
            modifier = Modifier.padding(3.dp),
            text = stringResource(id = R.string.swap_max),
            amount = swapDetails.maxSwapAmountValid.toFormattedString(),
            onClick = onMaxAmountClicked,
        )
    }
}
