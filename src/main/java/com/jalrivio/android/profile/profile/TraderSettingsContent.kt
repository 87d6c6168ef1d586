/*
 * Renders the content of a profile actions sheet: a header with a title and a close button, a
 * divider, a row that blocks or unblocks the profile, and a row that reports it. The only input
 * state is isBlocked, which picks both the label and the callback of the block row, so the text
 * and the action always match. The composable keeps no state and runs no logic of its own: each
 * tap goes straight to a caller-supplied lambda. To flip the row after a block or unblock, the
 * caller must recompose it with the new isBlocked value.
 */
package com.jalrivio.android.profile.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Gray

/**
 * Stateless: every action leaves through a callback. Each tap on the block row fires exactly one
 * of onBlockUserClicked or onUnblockUserClicked, never both. For example, isBlocked = true shows
 * unblock_profile, and a tap calls onUnblockUserClicked.
 */
@androidx.compose.runtime.Composable
public fun SettingsSheetContent(
    isBlocked: Boolean,
    onDismiss: () -> Unit,
    onReportClicked: () -> Unit,
    onBlockUserClicked: () -> Unit,
    onUnblockUserClicked: () -> Unit) {
    androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.padding(vertical = 6.dp)){
        androidx.compose.foundation.layout.Row(modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 14.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            M3Text(stringResource(R.string.i_want_to), color = Black_White, fontSize = 18.sp, fontWeight = FontWeight.Normal)
            // onDismiss is passed through unchanged, so hiding the sheet is up to the caller.
            androidx.compose.material3.IconButton(onClick = onDismiss) {
                androidx.compose.material3.Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null)
            }
        }

        // A 1dp divider in Gray at 10% alpha separates the header from the actions.
        androidx.compose.material3.HorizontalDivider(thickness = 1.dp, color = Gray.copy(alpha = 0.1f))

        // padding comes before clickable in the chain, so the 16dp and 18dp insets lie outside the
        // touch area, and the ripple only covers the inner content.
        androidx.compose.foundation.layout.Row(modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 18.dp)
            .clickable(onClick = {
                if(isBlocked){
                    onUnblockUserClicked()
                }else{
                    onBlockUserClicked()
                }
            }),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {

            // The ic_block icon is shown in both states; only the text and the callback change
            // with isBlocked.
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(R.drawable.ic_block),
                contentDescription = "block icon",
                modifier = androidx.compose.ui.Modifier.size(16.dp),
                tint = Black_op87)
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            // The label uses the same isBlocked test as the click handler, which keeps the text
            // and the action in step.
            M3Text(
                if(isBlocked){stringResource(R.string.unblock_profile)}else{stringResource(R.string.block_profile)
                }, color = Black_op87, fontSize = 16.sp,
                fontWeight = FontWeight.Normal)
        }
        // Same modifier order as the block row, but with 8dp vertical padding instead of 18dp, so
        // this row sits tighter under the one above.
        androidx.compose.foundation.layout.Row(modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = { onReportClicked() }),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {

            androidx.compose.material3.Icon(
                painter = painterResource(R.drawable.ic_flag),
                contentDescription = "report icon",
                modifier = androidx.compose.ui.Modifier.size(16.dp),
                tint = Black_op87)
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            M3Text(stringResource(R.string.report), color = Black_op87, fontSize = 16.sp, fontWeight = FontWeight.Normal)
        }

    }

}

/**
 * Shows the not-blocked state, so the row reads block_profile; all callbacks are no-ops.
 */
@androidx.compose.runtime.Composable
private fun SettingsSheetContentPreview(){
    PreviewTheme {
        SettingsSheetContent(
            isBlocked = false,
            onDismiss = {},
            onReportClicked = {},
            onBlockUserClicked = {},
            onUnblockUserClicked = {})
    }
}
