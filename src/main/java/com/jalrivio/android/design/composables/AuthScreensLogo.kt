/*
 * Lays out the logo icon and the app name side by side, centred in a full-width row, both drawn in
 * Cyprus_White.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Cyprus_White

@Composable
fun AuthScreensLogo() {
    // fillMaxWidth gives the row the parent's width so Arrangement.Center can centre the pair.
    // Without it the row would wrap its content, and where it sits would be left to the parent.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colours, so the logo always matches the text
        // colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = "Vendor Logo",
            modifier = Modifier.size(30.dp),
            tint = Cyprus_White
        )
        // A fixed 16dp gap separates the icon from the name.
        Spacer(modifier = Modifier.width(16.dp))
        // CenterVertically on the row lines up this 24sp text with the middle of the 30dp icon.
        M3Text(
            text = stringResource(R.string.jalrivio),
            color = Cyprus_White,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
