/*
 * Previews of BtvSnackBarM3 in its success state, with literal text, and its error state, with
 * text from NetworkException.asText() and a retry label from string resources.
 */
package com.jalrivio.android.design.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.extensions.asText
import com.jalrivio.shared.domain.errors.NetworkException

@Preview
@Composable
private fun previewSuccessSnackbar() {
    // The success previews pass no actionLabel, so the compiler requires BtvSnackBarM3 to declare
    // a default for it.
    BtvSnackBarM3(
        text = "Success!",
        isError = false
    )
}

@Preview
@Composable
private fun previewErrorSnackbar() {
    BtvSnackBarM3(
        text = NetworkException.asText(),
        isError = true,
        actionLabel = stringResource(R.string.retry)
    )
}

@Preview
@Composable
private fun previewErrorSnackbarAlt() {
    BtvSnackBarM3(
        text = NetworkException.asText(),
        isError = true,
        actionLabel = stringResource(R.string.retry)
    )
}

@Preview
@Composable
private fun previewSuccessSnackbarAlt() {
    BtvSnackBarM3(
        text = "Success!",
        isError = false
    )
}
