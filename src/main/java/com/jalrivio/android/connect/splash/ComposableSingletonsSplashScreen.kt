/*
 * Holds fixed composable lambdas for the splash feature: button labels, texts for the
 * notification-permission-disabled prompt, and two SplashContent previews. Each is a top-level
 * value, so every lambda is created once and the same instance is passed wherever it is used. The
 * label texts come from string resources, so they follow the device language.
 */
package com.jalrivio.android.connect.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.domain.errors.NetworkException
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.features.connect.ui.splash.BootState
import com.jalrivio.shared.features.connect.ui.splash.SplashContract

/**
 * Used as RowScope content, so it can be dropped straight into a button's content slot.
 */
internal val loginButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(stringResource(R.string.login))
}

// "Not a member yet? Register" with the register part highlighted
internal val registerButtonContent: @Composable RowScope.() -> Unit = {
    val text = buildAnnotatedString {
        // The two spans are built in order, so the grey prompt always comes before the highlighted
        // word.
        withStyle(SpanStyle(color = Gray)) {
            append(stringResource(R.string.not_member_yet))
        }
        withStyle(SpanStyle(color = ButtonCyprus)) {
            // The leading space is needed because the two spans are joined with no separator.
            append(" " + stringResource(R.string.register))
        }
    }
    M3Text(text, textAlign = TextAlign.Center)
}

internal val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(stringResource(R.string.try_again))
}

/**
 * The resource text goes through uppercaseLocalized before it is shown.
 */
internal val okButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(stringResource(R.string.ok).uppercaseLocalized())
}

/**
 * Takes no RowScope receiver, unlike the button contents, so it can be used in any composable
 * slot.
 */
internal val notificationPermissionDisabledMessage: @Composable () -> Unit = {
    M3Text(stringResource(R.string.notificationPermissionDisabledMessage), color = Emperor)
}

internal val openSettingsButtonContent: @Composable RowScope.() -> Unit = {
    M3Text(stringResource(R.string.open_settings).uppercaseLocalized())
}

internal val notificationPermissionDisabledTitle: @Composable () -> Unit = {
    M3Text(stringResource(R.string.notificationPermissionDisabledTitle), color = Emperor)
}

internal val notificationPermissionDisabledSecondMessage: @Composable () -> Unit = {
    M3Text(stringResource(R.string.notificationPermissionDisabledMessage), color = Emperor)
}

/**
 * Preview with the first state flag false, the boot failed with NetworkException, and no-op
 * callbacks, so the error layout renders without a view model.
 */
internal val splashErrorPreviewContent: @Composable () -> Unit = {
    SplashContent(SplashContract.State(false, BootState.Error(NetworkException)), {}, {})
}

/**
 * Same as the error preview, but with BootState.Loading to render the loading layout.
 */
internal val splashLoadingPreviewContent: @Composable () -> Unit = {
    SplashContent(SplashContract.State(false, BootState.Loading), {}, {})
}
