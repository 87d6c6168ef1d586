/*
 * Shows a modal dialog for confirming an action on an open trade. The dialog is driven entirely by
 * an OpenTradeActionState.Active value and reports every user interaction back through onEvent as
 * an OpenTradeContract event. ActionDialog creates the dialog window and decides whether it can be
 * dismissed, and ActionDialogContent lays out the title, the body or feedback form, an optional
 * code field, the submit button and a footer. Neither composable keeps state of its own: the
 * rating, description and code come from the request, and typing only emits events, so the fields
 * change only when the caller passes in a new state.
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

/**
 * Back press and outside taps are allowed only for PerformFeedback requests, and both send
 * OnActionDismissed. For any other request the dialog can only be left through the footer's Cancel
 * button or by the caller changing the state after OnActionPerformed.
 */
@Suppress("ComposableLambdaParameterNaming")
@Composable
fun ActionDialog(
    action: OpenTradeActionState.Active,
    traderName: String,
    onEvent: (OpenTradeContract.Event) -> Unit
) {
    Dialog(
        onDismissRequest = {
            onEvent(OpenTradeContract.Event.OnActionDismissed)
        },
        // Only the feedback dialog may be dismissed by back press or an outside tap
        properties = DialogProperties(
            dismissOnBackPress = action.request is OpenTradeActionRequest.PerformFeedback,
            dismissOnClickOutside = action.request is OpenTradeActionRequest.PerformFeedback
        ),
        content = { ActionDialogContent(action, traderName, onEvent) }
    )
}

/**
 * Every section of the column is chosen by looking at active.request. As a result, at most one of
 * the feedback and release branches applies in a given composition.
 */
@Suppress("ComposableLambdaParameterNaming")
@Composable
private fun ActionDialogContent(
    active: OpenTradeActionState.Active,
    traderName: String,
    onEvent: (OpenTradeContract.Event) -> Unit
) {
    // Feedback dialogs get a smaller bottom padding (16.dp) because their footer is explanation
    // text rather than a Cancel button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Alabaster, RoundedCornerShape(4.dp))
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = if (active.request is OpenTradeActionRequest.PerformFeedback) 16.dp else 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each safe cast yields null when the request has a different type, and the nulls drive
        // the when and if checks below.
        val feedbackRequest = active.request as? OpenTradeActionRequest.PerformFeedback
        val releaseRequest = active.request as? OpenTradeActionRequest.PerformRelease
        M3Text(
            text = feedbackRequest?.let {
                // Feedback requests get a title formatted with the trader's name. Every other
                // request uses the confirmation title carried by the action.
                stringResource(R.string.open_trade_feedback_title, traderName)
            } ?: active.action.confirmation.title,
            modifier = Modifier.fillMaxWidth(),
            color = ButtonCyprus,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))

        // The null branch covers every request that is not PerformFeedback, release requests
        // included, and shows the action's confirmation body text.
        when (feedbackRequest) {
            null -> {
                M3Text(
                    text = active.action.confirmation.body,
                    modifier = Modifier.fillMaxWidth(),
                    color = MineShaft,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(32.dp))
            }
            else -> {
                // The rating is widened to Float for RatingBar. The change callback turns the
                // value back with toInt, which truncates, so a reported 3.7f becomes 3.
                val rating = feedbackRequest.rating.toFloat()
                // Ratings are matched exactly against whole floats. Any other value, such as 0f or
                // 2.5f, gets Alto, the same color as the inactive stars.
                val activeColor = when (rating) {
                    1f, 2f -> Orange
                    3f -> ActiveColor
                    4f -> DeYork
                    5f -> ButtonCyprus
                    else -> Alto
                }
                // The shown rating moves only when the caller supplies a new state after handling
                // OnFeedbackRatingTyped, because the callback itself changes nothing locally.
                RatingBar(
                    rating = rating,
                    spaceBetween = 0.dp,
                    activeColor = activeColor,
                    inactiveColor = Alto,
                    onRatingChanged = {
                        onEvent(OpenTradeContract.Event.OnFeedbackRatingTyped(it.toInt()))
                    }
                )
                Spacer(Modifier.height(32.dp))
                // The keyboard controller can be null, hence the safe call on hide. The Done
                // action only hides the keyboard and does not submit.
                val keyboardController = LocalSoftwareKeyboardController.current
                // The comment field's value is always the request's description, so each keystroke
                // must come back through the state before it shows.
                LabeledOutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.open_trade_feedback_comment),
                    labelColor = ButtonCyprus.copy(alpha = 0.4f),
                    value = feedbackRequest.description,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Black_White,
                        unfocusedTextColor = Black_White,
                        focusedContainerColor = Alabaster,
                        unfocusedContainerColor = Alabaster,
                        cursorColor = Black_op87,
                        focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                        unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                        disabledBorderColor = Delta
                    ),
                    onValueChange = {
                        onEvent(OpenTradeContract.Event.OnFeedbackDescriptionTyped(it))
                    },
                    maxLines = 3
                )
                Spacer(Modifier.height(24.dp))
            }
        }
        // The code field appears only for release requests whose confirmation has a non-empty
        // extraStepVerificationMsg, and that message doubles as the field label. A release request
        // with an empty message shows no field at all.
        if (releaseRequest != null && active.action.confirmation.extraStepVerificationMsg.isNotEmpty()) {
            val keyboardController = LocalSoftwareKeyboardController.current
            // KeyboardType.Number only affects the soft keyboard layout. The text is forwarded
            // unchanged, so nothing here rejects non-digits.
            LabeledOutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                label = active.action.confirmation.extraStepVerificationMsg,
                value = releaseRequest.extraStepVerificationCode,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = Alabaster,
                    unfocusedContainerColor = Alabaster,
                    cursorColor = Black_op87,
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Delta
                ),
                onValueChange = {
                    onEvent(OpenTradeContract.Event.OnExtraStepVerificationCodeTyped(it))
                },
                maxLines = 3
            )
            Spacer(Modifier.height(24.dp))
        }
        // While isPerforming is true the button shows a White progress indicator instead of its
        // label.
        RoundedButton(
            modifier = Modifier.fillMaxWidth(),
            loading = active.isPerforming,
            enabled = when {
                // Feedback and release requests each decide their own enabled flag, while any
                // other request leaves the button always enabled. For example, a release request
                // with isSubmitEnabled false keeps the button disabled even when the code field is
                // hidden. The label reads submit for feedback and proceed otherwise.
                feedbackRequest != null -> feedbackRequest.isSubmitEnabled
                releaseRequest != null -> releaseRequest.isSubmitEnabled
                else -> true
            },
            elevation = BtvButtonDefaults.noElevationM3(),
            onClick = {
                onEvent(OpenTradeContract.Event.OnActionPerformed)
            },
            loadingContent = {
                CircularProgressIndicator(color = White)
            },
            normalContent = {
                M3Text(
                    text = stringResource(
                        if (active.request is OpenTradeActionRequest.PerformFeedback) R.string.submit
                        else R.string.proceed
                    ),
                    color = White
                )
            }
        )
        Spacer(Modifier.height(12.dp))
        // The footer is chosen by action.type, not by the request's class as the sections above
        // are. FEEDBACK shows explanatory text, and every other type shows a Cancel button.
        when (active.action.type) {
            OpenTradeActionType.FEEDBACK -> {
                M3Text(
                    text = stringResource(R.string.open_trade_feedback_explanation),
                    modifier = Modifier.fillMaxWidth(),
                    color = MineShaft,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                // Cancel sends the same OnActionDismissed event as the dialog's onDismissRequest,
                // so both ways of closing are handled identically by the caller.
                TextButton(
                    onClick = {
                        onEvent(OpenTradeContract.Event.OnActionDismissed)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    M3Text(
                        text = stringResource(R.string.cancel),
                        color = MineShaft
                    )
                }
            }
        }
    }
}
