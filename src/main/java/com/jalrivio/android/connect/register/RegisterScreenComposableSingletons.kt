/*
 * Small composable pieces for the register screen, each taking its text from string resources: the
 * labels for the username, password, email and referral fields, the register button label, the
 * loading content and the login prompt. Two previews render RegisterContent with fixed sample
 * state and a callback that drops every event, so the layout can be shown without a view model.
 */
package com.jalrivio.android.connect.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.features.connect.ui.register.RegisterContract
import androidx.compose.ui.text.font.FontFamily

@Composable
fun RowScope.loadingButtonContent() {
    LoadingContent(stringResource(R.string.register_progress))
}

@Preview
@Composable
private fun previewRegisterContent() {
    // The sample state has a filled username and an empty email and password; the two previews
    // differ only in the fifth constructor argument, which is false here.
    RegisterContent(
        RegisterContract.State(
            RegisterContract.Username("previewuser", true),
            RegisterContract.Email("", true),
            RegisterContract.Password("", true, true),
            RegisterContract.RegisterProgress.None,
            false,
            ""
        ),
        ::ignoreEventPreview
    )
}

@Preview
@Composable
private fun previewRegisterContentLoading() {
    // Same sample state as above, except that the fifth argument is true.
    RegisterContent(
        RegisterContract.State(
            RegisterContract.Username("previewuser", true),
            RegisterContract.Email("", true),
            RegisterContract.Password("", true, true),
            RegisterContract.RegisterProgress.None,
            true,
            ""
        ),
        ::ignoreEvent
    )
}

/**
 * Do-nothing event handlers, so the previews run without any view model.
 */
private fun ignoreEventPreview(event: RegisterContract.Event) {
}

private fun ignoreEvent(event: RegisterContract.Event) {
}

@Composable
fun usernameFieldLabel() {
    M3Text(stringResource(R.string.enter_your_username))
}

@Composable
fun passwordFieldLabel() {
    M3Text(stringResource(R.string.enter_password))
}

@Composable
fun emailFieldLabel() {
    M3Text(stringResource(R.string.enter_email))
}

@Composable
fun referralFieldLabel() {
    M3Text(stringResource(R.string.enter_referral))
}

@Composable
fun RowScope.registerButtonLabel() {
    // The colour is set explicitly to LoginButtonText instead of being inherited from the
    // surrounding content.
    M3Text(
        text = stringResource(R.string.register),
        color = LoginButtonText
    )
}

@Composable
fun RowScope.alreadyHaveAccountText() {
    M3Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Gray)) {
                append(stringResource(R.string.already_have_an_account))
            }
            // The login part is styled as an underlined link
            withStyle(
                SpanStyle(
                    color = ButtonCyprus,
                    fontFamily = FontFamily.SansSerif,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The leading space separates the login word from the prompt, because the two
                // resources are appended with nothing between them.
                append(" " + stringResource(R.string.login))
            }
        },
        textAlign = TextAlign.Center
    )
}
