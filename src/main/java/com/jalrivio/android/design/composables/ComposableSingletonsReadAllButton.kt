/*
 * Builds the icon-and-label row for the read-all button and declares two previews of
 * ReadAllButton. The row function extends RowScope, so it can only be called inside a Row-scoped
 * content lambda. It nests its own padded Row that centres the icon and label vertically. Both
 * previews pass an empty onClick, so clicks in them do nothing.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus

// Content of the read-all outlined button: icon followed by its label.
@Composable
internal fun RowScope.outlinedButtonContent() {
    Row(
        modifier = Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and label both use ButtonCyprus at 0.6 alpha, so changing one tint alone makes them
        // mismatch. A null contentDescription marks the icon as decorative, so only the label is
        // announced.
        Icon(
            painter = painterResource(id = R.drawable.ic_read_all),
            tint = ButtonCyprus.copy(alpha = 0.6f),
            contentDescription = null
        )
        M3Text(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(R.string.read_all),
            color = ButtonCyprus.copy(alpha = 0.6f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Preview
@Composable
private fun readAllButtonPreview() {
    ReadAllButton(onClick = {})
}

/**
 * Makes the same call as the preview above, so both render identically.
 */
@Preview
@Composable
private fun readAllButtonSecondPreview() {
    ReadAllButton(onClick = {})
}
