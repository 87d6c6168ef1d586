/*
 * Renders a small rounded badge that labels an IP as either VPN or real, and two parameterless
 * wrappers call it once with each value of the flag. The badge is a single M3Text. Its background
 * and padding are chained after the caller's modifier, so anything the caller adds, such as outer
 * padding, sits outside the coloured fill.
 */
package com.jalrivio.android.trade.open.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Crusta
import com.jalrivio.android.design.theme.JungleGreen
import com.jalrivio.android.design.theme.White_Black
import androidx.compose.ui.res.stringResource

@Composable
fun IPIndicationTagRealPreview() {
    IPIndicationTag(
        vpn = false
    )
}

@Composable
fun IPIndicationTagVPNPreview() {
    IPIndicationTag(
        vpn = true
    )
}

@Composable
fun IPIndicationTag(
    modifier: Modifier = Modifier,
    vpn: Boolean
) {
    // vpn selects label and fill together: true gives ip_vpn on Crusta, false gives ip_real on
    // JungleGreen.
    val text = if (vpn) stringResource(R.string.ip_vpn) else stringResource(R.string.ip_real)
    val color = if (vpn) Crusta else JungleGreen

    // Background is applied before padding, so the fill with 4.dp rounded corners covers the 4.dp
    // by 2.dp inset around the 11.sp text, not just the glyphs.
    M3Text(
        modifier = modifier
            .background(color = color, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = text,
        color = White_Black,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold
    )
}
