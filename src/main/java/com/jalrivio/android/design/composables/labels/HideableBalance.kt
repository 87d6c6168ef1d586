/*
 * Picks either the caller's balance text or a masked string resource by isVisible, then draws it
 * with the given modifier, color and style.
 */
package com.jalrivio.android.design.composables.labels

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text

/** Shows the balance text, or a masked placeholder when the balance is hidden. */
@Composable
fun HideableBalance(modifier: Modifier = Modifier, balanceText: String, isVisible: Boolean, style: TextStyle = LocalTextStyle.current, color: Color) {
    // The masked resource replaces the text, so balanceText is not drawn at all while hidden.
    M3Text(
        if (isVisible) balanceText else stringResource(R.string.invisible_balance),
        modifier = modifier,
        color = color,
        style = style
    )
}
