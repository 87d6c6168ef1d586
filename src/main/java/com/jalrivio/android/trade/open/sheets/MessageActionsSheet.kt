/*
 * Wraps caller content in a full-size box and overlays a modal bottom sheet with message actions
 * whenever the caller's visibility flag is true. One effect drives the sheet state from that flag,
 * and a second effect watches the sheet state so that a hide the caller did not ask for, such as a
 * swipe, is reported back through onClose. The sheet body holds a single copy action, which runs
 * the copy callback and then closes the sheet.
 */
package com.jalrivio.android.trade.open.sheets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.OsloGray

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageActionsSheet(
    isMessageActionsVisible: Boolean,
    onCopyMessageClicked: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Runs again on every flip of the caller's flag and only animates when the sheet state
    // disagrees with it, so a redundant show or hide is skipped. show and hide suspend, so if the
    // flag changes mid-animation, the restarted effect cancels the one still running.
    LaunchedEffect(isMessageActionsVisible) {
        when {
            isMessageActionsVisible && !sheetState.isVisible -> {
                sheetState.show()
            }
            !isMessageActionsVisible && sheetState.isVisible -> {
                sheetState.hide()
            }
        }
    }

    // When the sheet ends up hidden after having been shown while the caller still marks it
    // visible, for example after a swipe down, onClose reports it so the caller can clear its
    // flag. Once the flag is false, the guard stops any further onClose calls.
    val wasSheetShown = remember { mutableStateOf(false) }
    // Keyed on the sheet's own visibility rather than the caller's flag, so it also reacts to
    // hides the caller never requested.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            wasSheetShown.value = true
        } else {
            if (isMessageActionsVisible && wasSheetShown.value) {
                onClose()
            }
            wasSheetShown.value = false
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        content()

        // The sheet is only in the composition while the flag is true, whereas the content
        // underneath is always drawn.
        if (isMessageActionsVisible) {
            // Tapping outside the sheet or pressing back also goes to onClose. The shape keeps the
            // theme's large top corners but squares the bottom ones, and dragHandle is null, so no
            // handle is drawn.
            ModalBottomSheet(
                onDismissRequest = onClose,
                sheetState = sheetState,
                shape = MaterialTheme.shapes.large.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                ),
                containerColor = Alabaster,
                dragHandle = null,
            ) {
                // Closing right after copying means every copy also dismisses the sheet without
                // the caller handling it separately.
                MessageActionsSheetContent(
                    onCopyMessageClicked = {
                        onCopyMessageClicked()
                        onClose()
                    },
                )
            }
        }
    }
}

@Composable
private fun MessageActionsSheetContent(
    onCopyMessageClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Alabaster)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clickable modifier is applied before ActionItem adds its padding, so the padded area
        // is part of the tap target too.
        ActionItem(
            modifier = Modifier.clickable(
                onClick = onCopyMessageClicked,
            ),
            text = stringResource(id = R.string.copy),
            iconRes = R.drawable.ic_copy_filled,
        )
    }
}

@Composable
private fun ColumnScope.ActionItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
) {
    // ActionItem is declared as a ColumnScope extension, so it is placed inside a column.
    Row(
        modifier = modifier
            .padding(
                horizontal = 8.dp,
                vertical = 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text beside it already names the action.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = OsloGray,
        )
        M3Text(
            text = text,
            color = OsloGray,
        )
    }
}

/**
 * Renders the sheet body alone, outside any bottom sheet, with a no-op copy callback.
 */
@Preview
@Composable
private fun MessageActionsSheetContentPreview() {
    PreviewTheme {
        MessageActionsSheetContent(onCopyMessageClicked = {})
    }
}

/**
 * Calls the same content with the same PreviewTheme as the preview above, with no setting of its
 * own.
 */
@Preview
@Composable
private fun PreviewDark() {
    PreviewTheme {
        MessageActionsSheetContent(onCopyMessageClicked = {})
    }
}
