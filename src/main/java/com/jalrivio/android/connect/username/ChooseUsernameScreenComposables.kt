/*
 * Holds composable lambdas shared by the choose-username screen: the username field label, the
 * loading and continue contents for its button, and two full renderings of ChooseUsernameContent.
 * Each lambda is an object property, so it is created once and reused.
 */
package com.jalrivio.android.connect.username

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract

// Composable lambdas used by the choose-username screen.
internal object ChooseUsernameScreenComposables {
    /**
     * The label is drawn at half alpha and kept to one line, with an ellipsis when it overflows.
     */
    val enterUsernameLabelContent: @Composable () -> Unit = {
        M3Text(
            text = stringResource(id = R.string.enter_your_username),
            modifier = Modifier.alpha(0.5f),
            color = Black_op87,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * The RowScope receiver lets this lambda, like continueButtonContent, fill a row-based content
     * slot.
     */
    val loadingButtonContent: @Composable RowScope.() -> Unit =
        {
            LoadingContent()
        }

    val continueButtonContent: @Composable RowScope.() -> Unit = {
        M3Text(
            text = stringResource(id = R.string.cta_continue_label),
            color = LoginButtonText,
        )
    }

    /**
     * Uses a fixed non-empty username, a no-op callback and an empty string, so rendering it
     * triggers nothing.
     */
    val filledUsernameContent: @Composable () -> Unit = {
        ChooseUsernameContent(ChooseUsernameContract.State("Jane"), {}, "")
    }

    /**
     * Same as above but with an empty username, which shows the empty state.
     */
    val emptyUsernameContent: @Composable () -> Unit = {
        ChooseUsernameContent(ChooseUsernameContract.State(""), {}, "")
    }
}
