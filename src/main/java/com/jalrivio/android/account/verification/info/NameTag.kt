/*
 * Draws a name as a small tag: ButtonCyprus text at 10sp over a 20% alpha tint of the same color
 * with 4dp rounded corners, plus a preview using a sample name.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus

@Composable
fun NameTag(name: String) {
    // Background comes before padding in the modifier chain, so the tint fills the padding around
    // the text too.
    M3Text(
        text = name,
        modifier = Modifier
            .background(
                color = ButtonCyprus.copy(alpha = 0.2f),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(4.dp),
        color = ButtonCyprus,
        fontSize = 10.sp,
    )
}

@Preview
@Composable
fun NameTagPreview() {
    NameTag(name = "Alex R.")
}
