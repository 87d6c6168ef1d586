/*
 * Supplies the labels and the loading indicator that the delete-account screen places in its
 * buttons, its title and message texts, and two previews. The four RowScope functions can only be
 * called inside a Row, such as a button's content slot, while the title and message texts are
 * plain composables. All strings come from resources, so the shown text follows the device
 * language.
 */
package com.jalrivio.android.account.delete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract

@Composable
internal fun RowScope.cancelButtonText() {
    // uppercaseLocalized runs after the resource lookup, so the casing is applied to the
    // translated string rather than stored in the resource.
    M3Text(
        text = stringResource(R.string.cancel).uppercaseLocalized(),
        color = ButtonCyprus
    )
}

@Composable
internal fun RowScope.deleteButtonText() {
    M3Text(
        text = stringResource(R.string.delete_account).uppercaseLocalized(),
        color = ButtonCyprus
    )
}

@Composable
internal fun RowScope.requestButtonText() {
    // No color is passed here, unlike the cancel and delete labels, so the color is left to
    // M3Text's default.
    M3Text(
        text = stringResource(R.string.delete_account_request)
    )
}

@Composable
internal fun RowScope.loadingButtonContent() {
    LoadingContent()
}

@Composable
internal fun titleText() {
    M3Text(
        text = stringResource(R.string.delete_account_confirmation_title),
        fontWeight = FontWeight.SemiBold,
        color = OuterSpace
    )
}

@Composable
internal fun messageText() {
    M3Text(
        text = stringResource(R.string.delete_account_confirmation_message),
        color = Emperor
    )
}

@Preview
@Composable
private fun emptyContentPreview() {
    // Fixed passcode; the event lambda ignores every call.
    val state = DeleteAccountContract.State(code = "123")
    DeleteAccountContent(state = state) {}
}

@Preview
@Composable
private fun deleteAccountContentPreview() {
    val state = DeleteAccountContract.State(code = "123")
    DeleteAccountContent(state = state) {}
}
