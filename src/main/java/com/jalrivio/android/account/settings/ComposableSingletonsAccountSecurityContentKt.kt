/*
 * Holds the security tab's two extra-step verification menu entries and four SwitchRow previews as
 * single lambda values. Each menu entry pairs a localised label with an icon painter, and both are
 * resolved during composition.
 */
package com.jalrivio.android.account.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R

// Composable lambdas shared by the security tab and its previews.
object ComposableSingletonsAccountSecurityContentKt {
    internal val extraStepNoneItem: @Composable () -> Unit = {
        ExtraStepVerificationDropDownMenuContent(
            stringResource(R.string.extra_step_verification_value_none),
            painterResource(R.drawable.ic_unlocked)
        )
    }

    internal val extraStepTwoFactorItem: @Composable () -> Unit = {
        ExtraStepVerificationDropDownMenuContent(
            stringResource(R.string.extra_step_verification_value_2fa),
            painterResource(R.drawable.ic_2fa)
        )
    }

    /**
     * The four previews cover two cases, an empty message and a non-empty one. Each case has a
     * dark twin with the same body. checked is fixed at true and onCheckedChange ignores its
     * input, so the switch always renders on.
     */
    internal val switchRowPreview: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "", checked = true, onCheckedChange = {})
    }

    internal val switchRowWithMessagePreview: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "message", checked = true, onCheckedChange = {})
    }

    internal val switchRowPreviewDark: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "", checked = true, onCheckedChange = {})
    }

    internal val switchRowWithMessagePreviewDark: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "message", checked = true, onCheckedChange = {})
    }
}
