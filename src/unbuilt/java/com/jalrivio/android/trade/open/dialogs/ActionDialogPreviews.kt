/*
 * Previews ActionDialogContent for the Confirm, Cancel and Feedback actions, with a light and a
 * night render of each. Every preview wraps an OpenTradeActionState.Active in PreviewTheme, with
 * the fixed traderName "Trader" and a no-op onEvent. Only the action, the request and the uiMode
 * vary between them. Confirm and Cancel pass request = null, while Feedback passes a default-built
 * PerformFeedback, so the set covers both a null and a non-null request.
 */
package com.jalrivio.android.trade.open.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.RatingBar
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ActiveColor
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Alto
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.features.trade.ui.open.OpenTradeActionState
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract

@Composable
@Preview
private fun ActionDialogPreview() {
    PreviewTheme {
        // A null request takes the confirmation-body path, and the button stays enabled.
        ActionDialogContent(
            active = OpenTradeActionState.Active(
                action = OpenTradeAction.Confirm,
                request = null
            ),
            traderName = "Trader",
            onEvent = {}
        )
    }
}

/**
 * Night-mode twin of the Confirm preview. The Active value is identical, so any visual difference
 * comes from the uiMode alone.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun ActionDialogPreviewDark() {
    PreviewTheme {
        // "Trader" is sample text for traderName. The empty onEvent drops any event the dialog
        // raises, so its buttons do nothing in interactive mode.
        ActionDialogContent(
            active = OpenTradeActionState.Active(
                action = OpenTradeAction.Confirm,
                request = null
            ),
            traderName = "Trader",
            onEvent = {}
        )
    }
}

@Composable
@Preview
private fun ActionCancelDialogPreviewLight() {
    PreviewTheme {
        // This has the same shape as the Confirm preview, with the action switched to Cancel and
        // the request still null. The two pairs therefore show how the dialog differs per action
        // when no request is attached.
        ActionDialogContent(
            active = OpenTradeActionState.Active(
                action = OpenTradeAction.Cancel,
                request = null
            ),
            traderName = "Trader",
            onEvent = {}
        )
    }
}

/**
 * Night-mode twin of the Cancel preview, with an identical Active value.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun ActionCancelDialogPreviewDark() {
    PreviewTheme {
        ActionDialogContent(
            active = OpenTradeActionState.Active(
                action = OpenTradeAction.Cancel,
                request = null
            ),
            traderName = "Trader",
            onEvent = {}
        )
    }
}

/**
 * Together with its night twin, this is the only preview here with a non-null request, so it is
 * the one that covers how ActionDialogContent handles a request object.
 */
@Composable
@Preview
private fun ActionFeedbackDialogPreview() {
    PreviewTheme {
        // PerformFeedback() is built with its default values, so the rating and description are
        // whatever those defaults are.
        ActionDialogContent(
            active = OpenTradeActionState.Active(
                action = OpenTradeAction.Feedback,
                request = OpenTradeActionRequest.PerformFeedback()
            ),
            traderName = "Trader",
            onEvent = {}
        )
    }
}

/**
 * Night-mode twin of the Feedback preview. It builds its own default PerformFeedback() rather than
 * sharing an instance with the light one.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun ActionFeedbackDialogPreviewDark() {
    PreviewTheme {
        ActionDialogContent(
            active = OpenTradeActionState.Active(
                action = OpenTradeAction.Feedback,
                request = OpenTradeActionRequest.PerformFeedback()
            ),
            traderName = "Trader",
            onEvent = {}
        )
    }
}
