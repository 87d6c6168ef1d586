/*
 * Renders parts of the open-trade chat screen for design-time previews: the external link warning
 * dialog, the full chat content built from sample state, and the info and back icons. Every
 * callback passed in is a no-op, so taps and choices do nothing here. Three private composables
 * draw the accept and ignore labels from string resources and a 50 dp activity indicator.
 */
package com.jalrivio.android.trade.open.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.White_Black
import com.jalrivio.shared.features.trade.previews.OpenTradePreviews

@Composable
private fun ChatAcceptButton() {
    // The label text comes from a string resource, so its wording follows the device locale.
    M3Text(
        text = stringResource(R.string.link_visit_accept_action),
        color = Black_White_TextColor
    )
}

/**
 * Bold weight and the White_Black colour set this action apart from the accept label.
 */
@Composable
private fun ChatIgnoreButton() {
    M3Text(stringResource(R.string.link_visit_ignore_action), color = White_Black, fontWeight = FontWeight.Bold)
}

@Composable
private fun ChatLoadingIndicator() {
    // size sets both width and height, giving a fixed 50 dp square.
    ActivityIndicator(Modifier.size(50.dp))
}

@Preview
@Composable
private fun PreviewExternalLinkWarning() {
    // Both handlers are empty, so picking either option has no effect in the preview.
    ExternalLinkWarningDialog(
        onAccept = {},
        onIgnore = {},
    )
}

@Preview
@Composable
private fun PreviewExternalLinkWarningAlt() {
    // Same inputs as the preview above, shown as a separate entry in the preview pane.
    ExternalLinkWarningDialog(
        onAccept = {},
        onIgnore = {},
    )
}
@Preview
@Composable
private fun PreviewChatContent() {
    // remember keeps one SnackbarHostState across recompositions, so snackbars stay bound to the
    // same host.
    val snackbarHostState = remember { SnackbarHostState() }
    ChatContent(
        state = OpenTradePreviews.openTradeChatState(),
        onEvent = {},
        snackbarHostState = snackbarHostState
    )
}

@Preview
@Composable
private fun PreviewChatContentAlt() {
    val snackbarHostState = remember { SnackbarHostState() }
    ChatContent(
        state = OpenTradePreviews.openTradeChatState(),
        onEvent = {},
        snackbarHostState = snackbarHostState
    )
}

@Preview
@Composable
private fun PreviewInfoIcon() {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        tint = ButtonCyprus
    )
}

@Preview
@Composable
private fun PreviewBackIcon() {
    // Tinted Emperor, where the info icon uses ButtonCyprus.
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        tint = Emperor
    )
}
