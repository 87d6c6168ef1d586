/*
 * Supplies Compose tooling previews of ForgotPasswordContent, plus two RowScope helpers that draw
 * a submit label and a loading indicator.
 */
package com.jalrivio.android.connect.forgot

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract

/**
 * Suppresses the naming check that expects composable functions to start with a capital letter.
 */
@Suppress("FunctionName")
@Preview
@Composable
private fun previewForgotPasswordContent() {
    // Uses a fixed state with a valid email, ForgotPasswordState.None and terms not accepted, and
    // a trailing lambda that does nothing.
    ForgotPasswordContent(
        state = ForgotPasswordContract.State(
            email = ForgotPasswordContract.Email(
                text = "user@mail.example",
                isValid = true
            ),
            forgotPasswordState = ForgotPasswordContract.ForgotPasswordState.None,
            isTermsAccepted = false
        )
    ) { /* No op */ }
}

@Suppress("FunctionName")
@Preview
@Composable
private fun secondPreviewForgotPasswordContent() {
    // Renders the same state as the first preview.
    ForgotPasswordContent(
        state = ForgotPasswordContract.State(
            email = ForgotPasswordContract.Email(
                text = "user@mail.example",
                isValid = true
            ),
            forgotPasswordState = ForgotPasswordContract.ForgotPasswordState.None,
            isTermsAccepted = false
        )
    ) { /* No op */ }
}

@Suppress("FunctionName")
@Composable
private fun RowScope.restorePasswordSubmitText() = M3Text(
    stringResource(R.string.restore_password_submit),
    color = LoginButtonText
)

@Suppress("FunctionName")
@Composable
private fun RowScope.submitButtonLoadingContent() = LoadingContent()
