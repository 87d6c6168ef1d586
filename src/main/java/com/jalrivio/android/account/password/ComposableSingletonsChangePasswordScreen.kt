/*
 * Holds composable lambdas as shared single instances for the change-password screen. Two are
 * button bodies for the loading and submit states. Two are preview bodies that render
 * ChangePasswordContent with a fixed state and ignore events.
 */
package com.jalrivio.android.account.password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract
import com.jalrivio.shared.features.account.ui.password.Password

internal object ComposableSingletonsChangePasswordScreenKt {
    /**
     * Both button lambdas take RowScope as receiver, so they can only be placed in a row-based
     * slot such as a button's content.
     */
    val loadingButtonContent: @Composable RowScope.() -> Unit = {
        LoadingContent()
    }

    val submitButtonContent: @Composable RowScope.() -> Unit = {
        M3Text(stringResource(R.string.submit))
    }

    /**
     * Builds a State from Password("123", true) with a no-op onEvent, so the content renders but
     * any user action is discarded.
     */
    val changePasswordPreviewContent: @Composable () -> Unit = {
        ChangePasswordContent(
            ChangePasswordContract.State(
                Password("123", true)
            ),
            onEvent = {}
        )
    }

    /**
     * Same body as changePasswordPreviewContent; the two fixtures are separate, so changing one
     * does not change the other.
     */
    val changePasswordPreviewWithHandlerContent: @Composable () -> Unit = {
        ChangePasswordContent(
            ChangePasswordContract.State(
                Password("123", true)
            ),
            onEvent = {}
        )
    }
}
