package com.jalrivio.android.account.delete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.buttonCyprus
import com.jalrivio.android.design.theme.emperor
import com.jalrivio.android.design.theme.outerSpace
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract
import app.core.s_2

/**
 * The RowScope receiver means these can only be called inside a row's content lambda.
 */
@Composable
internal fun RowScope.cancelButtonText() {
    M3Text(
        text = stringResource(R.string.cancel).uppercaseLocalized(),
        color = buttonCyprus
    )
}

@Composable
internal fun RowScope.deleteButtonText() {
    M3Text(
        text = stringResource(R.string.delete_account).uppercaseLocalized(),
        color = buttonCyprus
    )
}

/**
 * Unlike the cancel and delete labels, this one keeps the default color and is not uppercased.
 */
@Composable
internal fun RowScope.requestButtonText() {
    M3Text(
        text = stringResource(R.string.delete_account_request)
    )
}

/**
 * Shares the RowScope receiver so it can be used wherever the text labels are.
 */
@Composable
internal fun RowScope.loadingButtonContent() {
    LoadingContent()
}

@Composable
internal fun titleText() {
    M3Text(
        text = stringResource(R.string.delete_account_confirmation_title),
        style = s_2.C,
        color = outerSpace
    )
}

@Composable
internal fun messageText() {
    M3Text(
        text = stringResource(R.string.delete_account_confirmation_message),
        color = emperor
    )
}

@Preview
@Composable
private fun emptyContentPreview() {
    // Fixed account name; the event lambda ignores every call.
    val state = DeleteAccountContract.State(accountName = "123")
    DeleteAccountContent(state = state) {}
}

@Preview
@Composable
private fun deleteAccountContentPreview() {
    val state = DeleteAccountContract.State(accountName = "123")
    DeleteAccountContent(state = state) {}
}
