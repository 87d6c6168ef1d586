/*
 * Holds composable content lambdas as top-level values, so each lambda object is created once and
 * shared by every caller.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.extensions.uppercaseLocalized

/**
 * Row content for a button: the localized OK string, uppercased, drawn in white.
 */
internal val okButtonLabelLambda: @Composable RowScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.ok).uppercaseLocalized(),
        color = White
    )
}

/**
 * Shows the success modal with fixed "Success" text and an empty callback.
 */
internal val successModalLambda: @Composable () -> Unit = {
    VerificationSuccessModal("Success", {})
}

/**
 * Renders the same content as successModalLambda, as a separate lambda instance.
 */
internal val secondarySuccessModalLambda: @Composable () -> Unit = {
    VerificationSuccessModal("Success", {})
}
