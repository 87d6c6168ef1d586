package com.jalrivio.android.connect.terms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus

/** holds common Composable functions, specified as lambdas **/
object ComposableSingletonsTermsDialogKt {

    // region composableSingletonCache
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        M3Text(
            text = stringResource(R.string.cancel),
            color = ButtonCyprus
        )
    }

    /**
     * No color is passed here, unlike the cancel label, so this text does not use ButtonCyprus.
     */
    internal val acceptButtonContent: @Composable RowScope.() -> Unit = {
        M3Text(
            text = stringResource(R.string.accept)
        )
    }

    /**
     * The no-op callbacks mean accepting or dismissing the previewed dialog has no effect.
     */
    internal val termsDialogPreview: @Composable () -> Unit = {
        val onConsent: (Boolean) -> Unit = {}
        val onDismiss: () -> Unit = {}
        TermsDialog(onConsent, onDismiss)
    }

    /**
     * This builds exactly the same dialog as termsDialogPreview.
     */
    internal val termsDialogSecondPreview: @Composable () -> Unit = {
        val onConsent: (Boolean) -> Unit = {}
        val onDismiss: () -> Unit = {}
        TermsDialog(onConsent, onDismiss)
    }
    // endregion composableSingletonCache
}
