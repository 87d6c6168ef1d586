package com.jalrivio.android.account.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R

// Composable lambdas shared by the security tab and its previews.
object ComposableSingletonsAccountSecurityContentKt {
    /**
     * Menu item for the "none" option, paired with the unlocked icon.
     */
    internal val `lambda$-683862330`: @Composable () -> Unit = {
        ExtraStepVerificationDropDownMenuContent(
            stringResource(R.string.extra_step_verification_value_none),
            painterResource(R.drawable.ic_unlocked)
        )
    }

    /**
     * The 2FA option uses its own icon, so the two entries differ visually as well as by text.
     */
    internal val `lambda$420432943`: @Composable () -> Unit = {
        ExtraStepVerificationDropDownMenuContent(
            stringResource(R.string.extra_step_verification_value_2fa),
            painterResource(R.drawable.ic_2fa)
        )
    }

    /**
     * SwitchRow with an empty message, to preview the layout without a second line.
     */
    internal val `lambda$-1886949935`: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "", checked = true, onCheckedChange = {})
    }

    /**
     * SwitchRow with a message, to preview the two-line layout.
     */
    internal val `lambda$-154156189`: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "message", checked = true, onCheckedChange = {})
    }

    /**
     * Repeats the empty-message case above.
     */
    internal val `lambda$747125883`: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "", checked = true, onCheckedChange = {})
    }

    /**
     * Repeats the with-message case above.
     */
    internal val `lambda$-102184455`: @Composable () -> Unit = {
        SwitchRow(title = "Title", message = "message", checked = true, onCheckedChange = {})
    }
}
