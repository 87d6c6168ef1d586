/*
 * Holds Compose lambdas as single shared instances for trust screen previews and button content.
 * Both previews render TrustContent with the same fixed State and a no-op callback. The button
 * lambdas supply RowScope content: either a LoadingContent indicator or the localized continue
 * label.
 */
package com.jalrivio.android.connect.trust

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.features.connect.ui.trust.TrustContract
import com.jalrivio.shared.features.connect.ui.trust.TrustProgress

/** holds common Composable functions, specified as lambdas **/
object ComposableSingletonsTrustScreenKt {

    // region composableSingletonCache
    internal val trustContentPreview: @Composable () -> Unit = {
        val state = TrustContract.State(
            Credentials(
                "alex@mail.example",
                "alex"
            ),
            "123",
            TrustProgress.None
        )
        TrustContent(state, {})
    }

    /**
     * Shows only the LoadingContent indicator, with no text, as button content in place of the
     * continue label.
     */
    internal val loadingButtonContent: @Composable RowScope.() -> Unit = {
        LoadingContent()
    }

    /**
     * This label uses LoginButtonText, while loadingButtonContent shows LoadingContent with no
     * text.
     */
    internal val continueButtonContent: @Composable RowScope.() -> Unit = {
        M3Text(
            text = stringResource(R.string.cta_continue_label),
            color = LoginButtonText
        )
    }

    /**
     * Builds the same State as trustContentPreview, with TrustProgress.None, so both previews
     * render an identical TrustContent.
     */
    internal val trustContentSecondPreview: @Composable () -> Unit = {
        val state = TrustContract.State(
            Credentials(
                "alex@mail.example",
                "alex"
            ),
            "123",
            TrustProgress.None
        )
        TrustContent(state, {})
    }
    // endregion composableSingletonCache
}
