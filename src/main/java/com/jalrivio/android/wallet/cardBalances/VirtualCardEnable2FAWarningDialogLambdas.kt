/*
 * Holds ready-made composable lambdas as object vals, so callers can pass the same instances as
 * slot content instead of building new ones. Two of them show the 2FA warning dialog with fixed
 * arguments. The other two fill a RowScope slot, either with a bold white label or with a loading
 * indicator.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.White
import androidx.compose.ui.text.font.FontWeight

object VirtualCardEnable2FAWarningDialogLambdas {
    
    /**
     * Passes false, a fixed English message and two empty callbacks, so any action the dialog
     * reports does nothing.
     */
    val renderEnable2FAWarningDialog: @Composable () -> Unit = {
        VirtualCardEnable2FAWarningDialog(
            false,
            "To view your card details, you need to enable Two-Factor Authentication (2FA) first. Please go to Account Security to activate it.",
            {},
            {}
        )
    }
    
    val renderEnable2FAWarningDialogAlt: @Composable () -> Unit = {
        VirtualCardEnable2FAWarningDialog(
            false,
            "To view your card details, you need to enable Two-Factor Authentication (2FA) first. Please go to Account Security to activate it.",
            {},
            {}
        )
    }
    
    /**
     * The RowScope receiver lets this lambda fill row-shaped content slots, and the label text is
     * read from string resources at composition time.
     */
    val renderEnable2FAButtonLabel: @Composable (RowScope.() -> Unit) = {
        M3Text(
            text = stringResource(id = R.string.enable_2fa),
            color = White,
            fontWeight = FontWeight.Bold
        )
    }
    
    val renderLoadingButtonContent: @Composable (RowScope.() -> Unit) = {
        LoadingContent()
    }
}
