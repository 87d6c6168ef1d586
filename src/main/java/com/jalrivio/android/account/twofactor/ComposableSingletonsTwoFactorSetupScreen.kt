/*
 * Holds small composable pieces for the two-factor setup screen: button contents, a copy icon, a
 * code-entry label and two preview renderings of TwoFactorSetupContent. Both previews build a
 * Success state from fixed token and url strings with an empty entered code. They pass a handler
 * that drops every event, so input in a preview triggers nothing.
 */
package com.jalrivio.android.account.twofactor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Black_White_6Opacity
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.shared.domain.account.TwoFactorSetup
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorCodeState
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract


/**
 * Declared on RowScope so it can be passed straight in as a button's row content.
 */
@Composable
internal fun RowScope.submitButtonLabel() = M3Text(stringResource(R.string.submit))


@Composable
internal fun RowScope.loadingButtonContent() = LoadingContent()


/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
@Composable
internal fun copyIconContent() = Icon(
    painterResource(R.drawable.ic_copy_filled),
    contentDescription = null,
    tint = Gray,
)


/**
 * Discards the event, so a preview that uses it reacts to nothing.
 */
private fun ignoreEvent(e: TwoFactorSetupContract.Event) {
    /* no-op */
}

private fun ignoreEventPreview(e: TwoFactorSetupContract.Event) {
    /* no-op */
}

@Composable
internal fun enterCodeLabel() =
    M3Text(stringResource(R.string.tfa_enter_code),
        color = Black_White_6Opacity
    )


@Composable
internal fun twoFactorSetupPreview() = TwoFactorSetupContent(
    TwoFactorSetupContract.State(TwoFactorCodeState.Success(TwoFactorSetup("token", "url")), enteredCode = ""),
    ::ignoreEventPreview
)

@Composable
internal fun twoFactorSetupPreviewVariant() = TwoFactorSetupContent(
    TwoFactorSetupContract.State(TwoFactorCodeState.Success(TwoFactorSetup("token", "url")), enteredCode = ""),
    ::ignoreEvent
)
