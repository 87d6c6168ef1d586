/*
 * Draws one tappable, pill-shaped chip for a VirtualCardFilter. The label comes from the filter's
 * card status and the colours from selected. A tap passes the filter back through onFilterClick.
 * The chip holds no selection state, so the caller must recompose it with a new selected value.
 * Both preview functions render an empty PreviewTheme.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.wallet.CardBalanceStatus
import com.jalrivio.shared.domain.wallet.VirtualCardFilter

@Composable
fun VirtualCardFilterChip(
    modifier: Modifier = Modifier,
    virtualCardFilter: VirtualCardFilter,
    selected: Boolean,
    onFilterClick: (VirtualCardFilter) -> Unit,
) {
    // A selected chip is filled and bordered in ButtonCyprus with White text. Otherwise it is
    // White with a Gray border and Gray text.
    val backgroundColor = if (selected) ButtonCyprus else Color.White
    val borderColor = if (selected) ButtonCyprus else Gray

    // Keying remember on both values reuses one click lambda across recompositions, and builds a
    // new one only when the callback or the filter changes.
    val onClick = remember(onFilterClick, virtualCardFilter) { { onFilterClick(virtualCardFilter) } }

    // Background and border come before padding, so both span the full chip. Because clickable
    // follows the padding, taps on the 8dp by 4dp rim fall outside the click area. Null
    // interaction source and indication mean no ripple or pressed feedback.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        M3Text(
            text = filterTitle(virtualCardFilter),
            color = if (selected) White else Gray,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The when is used as an expression with no else branch, so it compiles only while every
 * CardBalanceStatus value has a branch. Adding a status means adding a label here.
 */
@Composable
private fun filterTitle(virtualCardFilter: VirtualCardFilter): String =
    when (virtualCardFilter.virtualCardType) {
        CardBalanceStatus.ACTIVE -> stringResource(R.string.virtual_cards_filter_active)
        CardBalanceStatus.FROZEN -> stringResource(R.string.virtual_cards_filter_frozen)
        CardBalanceStatus.PENDING -> stringResource(R.string.virtual_cards_filter_pending)
        CardBalanceStatus.TERMINATED -> stringResource(R.string.virtual_cards_filter_terminated)
    }

@Preview
@Composable
private fun Preview() {
    PreviewTheme {

    }
}

@Preview
@Composable
private fun PreviewDark() {
    PreviewTheme {

    }
}
