/*
 * Draws the two-step phone verification screen and forwards every user action to
 * PhoneVerificationViewModel as a PhoneVerificationContract event. PhoneVerificationScreen
 * collects the view model state and receives the country chosen on the picker screen. It hands
 * both to PhoneVerificationContent, which renders purely from state plus one local flag for the
 * confirmation dialog. phoneSubmitted splits the screen into two phases: before submission the
 * single text field takes the phone number and offers a dialing-code button. After it, the same
 * field takes the SMS code and may offer a resend countdown. Errors and success messages from
 * three sub-states all go to one shared snackbar host.
 */
package com.jalrivio.android.account.phone

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.flags.FlagIcon
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_White_6Opacity
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Silver
import com.jalrivio.android.design.theme.White_5_Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.features.account.ui.phone.AttachmentState
import com.jalrivio.shared.features.account.ui.phone.InfoState
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationViewModel
import com.jalrivio.shared.features.account.ui.phone.VerificationState
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun PhoneVerificationScreen(
    entry: NavBackStackEntry,
    model: PhoneVerificationViewModel = koinViewModel(),
) {
    // The screen reads its state from what startCollecting delegates to, and the view model's
    // state drives all rendering below.
    val state by model.startCollecting()
    // The picker screen stores its result under this key; the key must match the one it writes, or
    // no result arrives.
    entry.handleResult(
        key = "result-handle-selected-country",
    ) { result ->
        val country = result.country ?: return@handleResult
        // A picker result without a country is dropped by the return above, so only a real
        // selection updates the dialing code.
        model.onEvent(PhoneVerificationContract.Event.OnDialingCodeSelected(country))
    }

    // Only the real screen is wrapped in JalriVioTheme; the previews call PhoneVerificationContent
    // directly inside PreviewTheme.
    JalriVioTheme {
        PhoneVerificationContent(
            state = state,
            onEvent = model::onEvent,
        )
    }
}

@Composable
private fun PhoneVerificationContent(
    state: PhoneVerificationContract.State,
    onEvent: (PhoneVerificationContract.Event) -> Unit,
) {
    // One SnackbarHostState is shared by every DisplayErrorM3 and DisplaySuccessM3 call below, so
    // the messages queue on the same host.
    val scaffoldState = remember { SnackbarHostState() }
    // The dialog flag is plain remembered UI state rather than view model state; it is set by the
    // bottom button and cleared by either dialog action.
    var showVerificationDialog by remember { mutableStateOf(false) }

    val infoState = state.infoState
    if (infoState is InfoState.Error) {
        // Only this error gets the retry label and an indefinite duration, so it stays on screen
        // until the action is pressed, which sends OnRetryClicked through the snackbar host.
        DisplayErrorM3(
            infoState.error,
            scaffoldState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite,
        )
    }

    val attachmentState = state.attachmentState
    if (attachmentState is AttachmentState.Error) {
        DisplayErrorM3(
            attachmentState.error,
            scaffoldState,
        )
    }

    // attachmentState is read a second time here; a Success shows a snackbar only when it carries
    // a message.
    val attachmentResult = state.attachmentState
    if (attachmentResult is AttachmentState.Success) {
        attachmentResult.message?.let { message ->
            DisplaySuccessM3(
                message,
                scaffoldState,
            )
        }
    }

    val verificationState = state.verificationState
    if (verificationState is VerificationState.Error) {
        DisplayErrorM3(
            verificationState.error,
            scaffoldState,
        )
    }

    Scaffold(
        topBar = {
            TitleAppBar(
                title =
                if (state.phoneSubmitted) {
                    ""
                } else {
                    // Once the phone is submitted the app bar title is empty, and the body shows
                    // the post-submit title instead.
                    stringResource(R.string.phone_verification_pre_submit_title)
                },
                onBackClicked = { onEvent(PhoneVerificationContract.Event.OnBackClicked) },
                containerColor = White_5_Opacity,
            )
        },
        bottomBar = {
            if (!state.isLoadingInfo) {
                // The bottom bar is not built at all while the info is loading, so neither the
                // button nor the help button can be pressed before the content appears.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    RoundedButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        onClick = {
                            // The phone number is confirmed in a dialog before it is submitted.
                            if (!state.phoneSubmitted) {
                                showVerificationDialog = true
                            } else {
                                // In the code phase the button submits directly. In the phone
                                // phase OnSubmitClicked is sent only from the dialog's confirm
                                // action.
                                onEvent(PhoneVerificationContract.Event.OnSubmitClicked)
                            }
                        },
                        enabled = state.isSubmitButtonEnabled,
                        loading = state.isLoading,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonCyprus,
                            disabledContainerColor = Cyprus_GrannySmith.copy(alpha = 0.12f),
                        ),
                        loadingContent = {
                            CircularProgressIndicator(modifier = Modifier.size(32.dp))
                        },
                        normalContent = {
                            M3Text(
                                if (!state.phoneSubmitted) {
                                    // The label follows the same phase split as onClick: a
                                    // pre-submit label that opens the dialog, then the plain
                                    // submit label.
                                    stringResource(R.string.phone_verification_pre_submit_button)
                                } else {
                                    stringResource(R.string.submit)
                                },
                            )
                        },
                    )
                    // The icon has a null content description, so this button carries no
                    // accessibility label of its own.
                    TextButton(
                        onClick = { onEvent(PhoneVerificationContract.Event.OnContactClicked) },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_question_mark),
                            contentDescription = null,
                        )
                    }
                }
            }
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = scaffoldState,
                onActionClick = { onEvent(PhoneVerificationContract.Event.OnRetryClicked) },
            )
        },
        containerColor = Alabaster,
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // While the info loads, only a centred spinner is drawn, and the padding from the
            // scaffold is not applied to it.
            if (state.isLoadingInfo) {
                ActivityIndicator(
                    Modifier
                        .align(Alignment.Center)
                        .size(50.dp),
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                ) {
                    if (state.phoneSubmitted) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // This title appears only after submission and takes the place of the
                        // empty app bar title.
                        M3Text(
                            stringResource(R.string.phone_verification_post_submit_title),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = Black_White.copy(alpha = 0.87f),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    M3Text(
                        if (!state.phoneSubmitted) {
                            buildAnnotatedString {
                                append(stringResource(R.string.phone_verification_pre_submit_explanation))
                            }
                        } else {
                            buildAnnotatedString {
                                // The phone is inserted through the string resource's format
                                // argument, so the formatted text contains it once and indexOf can
                                // find it.
                                val stringWithPlaceholder = stringResource(
                                    R.string.phone_verification_post_submit_explanation,
                                    state.submittedPhoneWithCode,
                                )
                                // Highlights the submitted phone number inside the explanation.
                                val startIndex = stringWithPlaceholder.indexOf(state.submittedPhoneWithCode)
                                // Appending first makes the builder text equal
                                // stringWithPlaceholder, so the indices from indexOf line up. For
                                // example, the text "Code sent to +7999" with phone "+7999" gives
                                // start 13 and end 18.
                                append(stringWithPlaceholder)
                                addStyle(
                                    SpanStyle(fontWeight = FontWeight.SemiBold),
                                    startIndex,
                                    startIndex + state.submittedPhoneWithCode.length
                                )
                            }
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Emperor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    val keyboardController = LocalSoftwareKeyboardController.current
                    Spacer(modifier = Modifier.height(24.dp))
                    // One field serves both phases: label, value, leading icon and change event
                    // all switch on phoneSubmitted. The field is therefore rebuilt rather than
                    // swapped when the phase changes.
                    LabeledOutlinedTextField(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        label =
                        if (!state.phoneSubmitted) {
                            stringResource(R.string.phone_number)
                        } else {
                            stringResource(R.string.verification_code)
                        },
                        labelColor = ButtonCyprus.copy(alpha = 0.7f),
                        value = if (!state.phoneSubmitted) {
                            state.phone
                        } else {
                            state.code
                        },
                        leadingIcon =
                        if (!state.phoneSubmitted) {
                            {
                                // The dialing-code button only sends OnDialingCodeClicked. The
                                // chosen country comes back later through handleResult in
                                // PhoneVerificationScreen.
                                DialingCodeButton(
                                    country = state.selectedCountry,
                                    onClick = {
                                        onEvent(PhoneVerificationContract.Event.OnDialingCodeClicked)
                                    })
                            }
                        } else {
                            null
                        },
                        trailingIcon =
                        if (state.isRetryVisible) {
                            {
                                // While an SMS resend is in flight, the resend button is replaced
                                // by a spinner, which blocks repeated taps.
                                if (state.attachmentState is AttachmentState.Loading) {
                                    CircularProgressIndicator()
                                } else {
                                    // The resend button is enabled only at zero seconds; for
                                    // example, retryInSeconds 30 shows the "resend in" text with
                                    // "30" and the button stays disabled.
                                    TextButton(
                                        onClick = { onEvent(PhoneVerificationContract.Event.OnResendSMSClicked) },
                                        enabled = state.retryInSeconds == 0,
                                    ) {
                                        if (state.retryInSeconds == 0) {
                                            M3Text(
                                                stringResource(R.string.phone_verification_resend_now),
                                                color = Black_White_6Opacity,
                                            )
                                        } else {
                                            M3Text(
                                                stringResource(
                                                    R.string.phone_verification_resend_in,
                                                    state.retryInSeconds.toString(),
                                                ),
                                                color = Black_White_6Opacity,
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without isRetryVisible there is no trailing slot at all, in either
                            // phase.
                            null
                        },
                        errorState = TextFieldErrorState.errorState(
                            state.isErrorInField,
                            stringResource(R.string.no_country_code_selected)
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { keyboardController?.hide() }
                        ),
                        onValueChange = { newText: String ->
                            if (!state.phoneSubmitted) {
                                // Each keystroke is sent to the view model, and the field shows
                                // whatever state.phone or state.code holds on the next
                                // recomposition.
                                onEvent(PhoneVerificationContract.Event.OnPhoneTyped(newText))
                            } else {
                                onEvent(PhoneVerificationContract.Event.OnCodeTyped(newText))
                            }
                        },
                    )
                    // The no-retries disclaimer depends only on noMoreRetriesInfoVisible and sits
                    // below the field in either phase.
                    if (state.noMoreRetriesInfoVisible) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Disclaimer(
                            Modifier.padding(horizontal = 16.dp),
                            stringResource(R.string.no_retries_left),
                        )
                    }
                    if (showVerificationDialog) {
                        // The dialog shows submittedPhoneWithCode, so the number being confirmed
                        // is the one held in view model state rather than the raw text in the
                        // field.
                        VerifyPhoneConfirmationDialog(
                            phoneNumber = state.submittedPhoneWithCode,
                            onConfirmClicked = {
                                onEvent(PhoneVerificationContract.Event.OnSubmitClicked)
                                showVerificationDialog = false
                            },
                            onDismissClicked = {
                                showVerificationDialog = false
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the compact flag, dialing code and arrow used as the phone field's leading icon.
 */
@Composable
private fun DialingCodeButton(
    modifier: Modifier = Modifier,
    country: Country? = null,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min height keeps the button only as tall as its tallest child, so it fits
    // inside the text field's leading slot.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(6.dp)
            .height(IntrinsicSize.Min),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Concrete,
            contentColor = OuterSpace_White,
        ),
        elevation = ButtonDefaults.buttonElevation(0.dp),
        contentPadding = PaddingValues(6.dp),
    ) {
        // With no country selected, Country.EMPTY is passed to the flag and the code text is
        // empty, so the button still renders before any selection.
        FlagIcon(
            Modifier.size(24.dp),
            country ?: Country.EMPTY,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The minimum width keeps the button from shrinking when the code text is empty or short,
        // and the text is end-aligned next to the arrow.
        M3Text(
            country?.let { stringResource(R.string.dialing_code, it.dialingCode) } ?: "",
            modifier = Modifier.widthIn(min = 34.dp),
            color = OuterSpace_White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
        )
        // The arrow tint follows the system dark mode setting, not the theme applied by
        // JalriVioTheme.
        Icon(
            painterResource(R.drawable.ic_arrow_drop_down),
            contentDescription = null,
            tint = if (isSystemInDarkTheme())
                OuterSpace_White
            else
                Silver,
        )
    }
}

/**
 * Dark-mode preview of the code phase; because the tint check reads the system setting, the arrow
 * colour also changes here.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PhoneSubmittedPreviewDark() = PreviewTheme {
    PhoneVerificationContent(
        state = PhoneVerificationContract.State(
            phoneSubmitted = true,
            phone = "+7999999999",
        ),
        onEvent = {}
    )
}

@Preview
@Composable
private fun PhoneSubmittedPreview() = PreviewTheme {
    PhoneVerificationContent(
        state = PhoneVerificationContract.State(
            phoneSubmitted = true,
            phone = "+7999999999",
        ),
        onEvent = {}
    )
}

@Preview
@Composable
private fun PhoneNotSubmittedPreview() = PreviewTheme {
    PhoneVerificationContent(
        state = PhoneVerificationContract.State(),
        onEvent = {}
    )
}
