/*
 * Shows a thin banner with the localized not-connected message in white on a coloured background,
 * and renders nothing while notConnected is false. The preview stacks the orange and Cyprus
 * variants with 8 dp spacing, plus a third call that renders nothing.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Cyprus
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.White

@Composable
fun ConnectivityStatus(
    modifier: Modifier = Modifier,
    color: Color = Orange,
    notConnected: Boolean
) {
    // The background and vertical padding go on the caller's modifier and no width is forced, so a
    // full-width banner needs fillMaxWidth from the caller.
    if (notConnected) {
        M3Text(
            modifier = modifier
                .background(color)
                .padding(vertical = 4.dp),
            color = White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            text = stringResource(R.string.not_connected),
        )
    }
}

@Preview
@Composable
private fun ConnectivityStatusPreview() {
    PreviewTheme {
        val arrangement = Arrangement.spacedBy(8.dp)
        Column(modifier = Modifier, verticalArrangement = arrangement) {
            ConnectivityStatus(modifier = Modifier, color = Orange, notConnected = true)
            ConnectivityStatus(modifier = Modifier, color = Cyprus, notConnected = true)
            // With notConnected false this call emits nothing, which shows the hidden state in the
            // preview.
            ConnectivityStatus(modifier = Modifier, color = Orange, notConnected = false)
        }
    }
}
