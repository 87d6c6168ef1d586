/*
 * Small composable bodies around SwapReverseCircleButton and the swap icon, none taking input. Two
 * show the circle button with an empty onReverseClicked, one inside a centered Box filled with
 * Gray_BlackCyprus. The third draws ic_swap tinted ButtonCyprus.
 */
package com.jalrivio.android.trade.composables.swapForm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray_BlackCyprus

/**
 * Reverse button centered on Gray_BlackCyprus. The click handler is empty, so only its look is
 * exercised.
 */
@Composable
internal fun swapReverseButtonContent() {
    Box(
        modifier = Modifier.background(Gray_BlackCyprus),
        contentAlignment = Alignment.Center
    ) {
        SwapReverseCircleButton(
            onReverseClicked = {}
        )
    }
}

/**
 * The RowScope receiver means this can only be called as row content. The contentDescription gives
 * the icon a label for accessibility services.
 */
@Composable
internal fun RowScope.outlinedReverseIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_swap),
        contentDescription = "reverse crypto",
        tint = ButtonCyprus
    )
}

/**
 * This is the bare button, with no background, so its look can be compared with the framed one
 * above.
 */
@Composable
internal fun reverseButtonContent() {
    SwapReverseCircleButton(
        onReverseClicked = {}
    )
}
