/*
 * Composable building blocks for the login screen. Label contents are declared on RowScope, so
 * they fill row-shaped slots such as button bodies. Preview-style functions render LoginContent
 * with a fixed, valid, idle state. Placeholder functions render fixed text.
 */
package com.jalrivio.android.connect.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.features.connect.ui.login.LoginContract

/**
 * Builds one annotated string so both parts wrap and centre as a single text.
 */
@Composable
fun RowScope.RegisterButtonContent() {
    M3Text(buildAnnotatedString {
        // The first span is the grey prompt.
        withStyle(style = SpanStyle(color = Gray)) {
            append(stringResource(id = R.string.not_member_yet))
        }
        // The second span is underlined sans-serif in the button colour, so it reads as a link.
        withStyle(
            style = SpanStyle(
                color = ButtonCyprus,
                fontFamily = FontFamily.SansSerif,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The leading space keeps the prompt and the register label from joining into one
            // word.
            append(" ${stringResource(id = R.string.register)}")
        }
    }, textAlign = TextAlign.Center)
}

/**
 * Reused text for the loading state while a login request is running.
 */
@Composable
fun RowScope.LoadingButtonContent() {
    LoadingContent(stringResource(id = R.string.login_progress))
}

/**
 * Plain login label drawn in the login-button text colour.
 */
@Composable
fun RowScope.LoginButtonContent() {
    M3Text(
        text = stringResource(id = R.string.login),
        color = LoginButtonText
    )
}

/**
 * Forgot-password label drawn in the Cyprus_White theme colour.
 */
@Composable
fun RowScope.ForgotPasswordButtonContent() {
    M3Text(
        text = stringResource(id = R.string.forgot_password),
        color = Cyprus_White
    )
}

@Composable
fun LoginContentPreviewAlt() {
    // Valid email with an empty password and an empty two-factor field, and no progress. The trailing empty lambda means interactions do nothing.
    LoginContent(
        state = LoginContract.State(
            email = LoginContract.Email(text = "email@email.com", isValid = true, isFocused = false),
            password = LoginContract.Password(text = "", isValid = true, isFocused = false),
            twoFactorAuthCode = LoginContract.TwoFactorAuthCode(
                text = "",
                isValid = true,
                isFocused = false
            ),
            progress = LoginContract.LoginProgress.None,
            isTermsAccepted = false
        ), {}
    )
}

/**
 * Builds exactly the same state and no-op handler as LoginContentPreviewAlt.
 */
@Composable
fun LoginContentPreview() {
    LoginContent(
        state = LoginContract.State(
            email = LoginContract.Email(text = "email@email.com", isValid = true, isFocused = false),
            password = LoginContract.Password(text = "", isValid = true, isFocused = false),
            twoFactorAuthCode = LoginContract.TwoFactorAuthCode(
                text = "",
                isValid = true,
                isFocused = false
            ),
            progress = LoginContract.LoginProgress.None,
            isTermsAccepted = false
        ), {}
    )
}

/**
 * Fixed sample address shown as a hint inside the email field.
 */
@Composable
fun EmailPlaceholderText() {
    M3Text("example@example.com")
}

@Composable
fun EmptyTextPreview() {
    M3Text("")
}
