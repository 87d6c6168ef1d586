/*
 * Renders a card-style form where the user types a username for a given email and submits it.
 * ChooseUsernameScreen gets a ChooseUsernameViewModel from Koin, seeded with the email, and reads
 * its state. It passes that state and the model's onEvent to ChooseUsernameContent, which draws
 * the form from the state alone, apart from remembered UI objects. Typing and submitting only send
 * events, and the model's answer comes back as a new state: the field text, the button's enabled
 * and loading flags, and an error shown as a snackbar. The previews call the content directly with
 * fixed states and an empty event handler.
 */
package com.jalrivio.android.connect.username

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.AuthScreensLogo
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.ShowDatePicker
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Composable screen for choosing a username.
 */
@Composable
fun ChooseUsernameScreen(
    entry: NavBackStackEntry,
    email: String,
    model: ChooseUsernameViewModel = koinViewModel { parametersOf(email) }
) {
    // The state is read through a property delegate, so each later use in this composition sees
    // the newest value the model has published.
    val state by model.startCollecting()
    JalriVioTheme {
        // The real screen is wrapped in JalriVioTheme, while the previews wrap the same content in
        // PreviewTheme instead.
        ChooseUsernameContent(
            state = state,
            onEvent = model::onEvent,
            email = email
        )
    }
}

/**
 * Takes plain state and a callback instead of the view model, so the previews below can render it
 * with hand-built states and no dependency injection.
 */
@Composable
internal fun ChooseUsernameContent(
    state: ChooseUsernameContract.State,
    onEvent: (ChooseUsernameContract.Event) -> Unit,
    email: String
) {
    // The host state is remembered so that DisplayErrorM3 and BtvSnackBarHostM3 share one instance
    // across recompositions. A fresh instance on each pass would leave the host showing nothing
    // that was queued.
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val showDatePicker = remember { mutableStateOf(false) }
    val progress = state.progress
    
    // Display errors using snackbar
    if (progress is ChooseUsernameContract.ChooseUsernameState.Error) {
        // This is composed only while progress is the Error case, and it leaves composition as
        // soon as progress changes to anything else.
        DisplayErrorM3(
            error = progress.error,
            snackbarHostState = snackbarHostState
        )
    }

    // The inner Box applies the Scaffold's padding, so the centred card stays clear of the areas
    // the Scaffold reserves, such as the snackbar host.
    Scaffold(
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackbarHostState
            )
        },
        containerColor = Gallery_BlackCyprus
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // With wrapContentHeight the card is only as tall as its column, and the outer Box
            // centres it on the screen with a 10dp gap on each side.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, RoundedCornerShape(8.dp))
            ) {
                // The padding comes before verticalScroll in the modifier chain, so it sits
                // outside the scrolling area. The 40dp top inset stays fixed while the logo, field
                // and button scroll inside it on short screens.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 32.dp)
                        .verticalScroll(scrollState)
                ) {
                    // The requester is remembered so the same instance is attached to the text
                    // field below and used by the effect that follows.
                    val keyboardFocusRequester = remember { FocusRequester() }

                    // A constant key runs this effect once, when the column enters composition,
                    // and not again on recompositions. Effects run after the composition is
                    // applied, so the focusRequester modifier is already attached to the field
                    // when focus is requested.
                    LaunchedEffect("show_keyboard") {
                        keyboardFocusRequester.requestFocus()
                    }

                    // Display the shared AuthScreensLogo
                    AuthScreensLogo()

                    Spacer(modifier = Modifier.height(24.dp))

                    // The title is centred on its own line, while the text field and button fill
                    // the column's width.
                    M3Text(
                        stringResource(R.string.choose_your_username),
                        Modifier.align(Alignment.CenterHorizontally),
                        Cyprus_White,
                        24.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Username input field
                    LabeledOutlinedTextField(
                        Modifier
                            .focusRequester(keyboardFocusRequester)
                            .fillMaxWidth(),
                        Modifier.shadow(4.dp, MaterialTheme.shapes.small, true),
                        label = stringResource(R.string.username),
                        value = state.username,
                        onValueChange = { onEvent(ChooseUsernameContract.Event.OnUsernameTyped(it)) },
                        placeholder = { Text(text = stringResource(R.string.username)) },
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Black_White,
                            unfocusedTextColor = Black_White,
                            focusedContainerColor = LoginFieldsBackgroundColor,
                            unfocusedContainerColor = LoginFieldsBackgroundColor,
                            cursorColor = Black_White,
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent,
                            focusedPlaceholderColor = Delta,
                            unfocusedPlaceholderColor = Delta
                        )
                    )

                    Spacer(modifier = Modifier.size(24.dp))

                    // Submit button
                    RoundedButton(
                        Modifier.fillMaxWidth(),
                        {
                            // The lambda is rebuilt on each recomposition, so it sends the
                            // username from the latest state together with the email given to the
                            // screen, not one held in the state.
                            onEvent(ChooseUsernameContract.Event.SubmitUsername(email, state.username))
                        },
                        state.isSubmitButtonEnabled,
                        state.isLoading,
                        50.dp,
                        ButtonDefaults.buttonColors(
                            containerColor = LoginButtonBackgroundBlack,
                            disabledContainerColor = Tiara,
                            disabledContentColor = White_38Opacity
                        ),
                        normalContent = {
                            Text(text = stringResource(R.string.choose_your_username))
                        },
                        loadingContent = {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    )

                    // Handle date picker
                    if (showDatePicker.value) {
                        ShowDatePicker(
                            date = state.dateOfBirth,
                            onDateSelected = { date ->
                                showDatePicker.value = false
                                onEvent(ChooseUsernameContract.Event.OnDateOfBirthSelected(date))
                            },
                            onDismiss = { showDatePicker.value = false }
                        )
                    }
                }
            }
        }
    }
}

//region Previews
@Preview
@Composable
private fun ChooseUsernameContentPreview() = PreviewTheme {
    // No progress keeps the error snackbar out of the preview, and the empty username shows the
    // field with no text.
    ChooseUsernameContent(
        state = ChooseUsernameContract.State(
            username = "",
            dateOfBirth = "",
            progress = ChooseUsernameContract.ChooseUsernameState.None,
        ),
        onEvent = {},
        email = "test@mail.example"
    )
}

/**
 * Uses the same PreviewTheme as the preview above, but with a non-empty username so the field
 * shows typed text rather than its placeholder.
 */
@Preview
@Composable
private fun ChooseUsernameContentPreviewNight() = PreviewTheme {
    ChooseUsernameContent(
        state = ChooseUsernameContract.State(
            username = "testuser",
            dateOfBirth = "",
            progress = ChooseUsernameContract.ChooseUsernameState.None,
        ),
        onEvent = {},
        email = "test@mail.example"
    )
}
//endregion
