/*
 * Supplies two pieces of composable slot content for a camera permission rationale: an OK label
 * for a button whose content runs in RowScope, and the rationale text drawn in the Emperor colour,
 * each also exposed as a lambda property.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.shared.domain.extensions.uppercaseLocalized

internal val okButtonLambda: (@Composable RowScope.() -> Unit)
    get() = { okButtonContent() }

internal val rationaleLambda: (@Composable () -> Unit)
    get() = { rationaleContent() }

@Composable
internal fun RowScope.okButtonContent() {
    // The string is resolved first and then uppercased, so the case change applies to the
    // localized text.
    M3Text(stringResource(R.string.ok).uppercaseLocalized())
}

@Composable
internal fun rationaleContent() {
    M3Text(stringResource(R.string.verification_camera_permission_rationale), color = Emperor)
}
