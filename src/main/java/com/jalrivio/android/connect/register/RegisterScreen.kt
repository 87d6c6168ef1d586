/*
 * Renders the account-registration form and wires every user action to a shared RegisterViewModel
 * as RegisterContract events. RegisterScreen collects the model's state, listens for an Apple
 * sign-in result placed in the navigation entry's saved state handle, and hands both to
 * RegisterContent, which draws the form purely from the state and an event callback. Field text,
 * validity errors, the submit button's enabled and loading looks, the terms dialog and the error
 * snackbar are all read from that state, so input only shows once the model emits it back. Four
 * FocusRequesters created in RegisterContent chain email, username, password and referral code
 * through the keyboard's Next action. A remembered flag for the referral section is shared by the
 * password field and the referral section, so expanding the section also changes the password
 * field's IME action.
 */
package com.jalrivio.android.connect.register

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.connect.login.startFacebookSignIn
import com.jalrivio.android.design.composables.AuthScreensLogo
import com.jalrivio.android.connect.login.DividerWithText
import com.jalrivio.android.connect.terms.TermsDialog
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.CircleIcon
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.PasswordLabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.ShowDatePicker
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.auth.FacebookSignInResult
import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument
import com.jalrivio.shared.features.connect.ui.register.RegisterContract
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point for the navigation destination: binds the Koin-provided view model and the
 * back-stack entry to the stateless RegisterContent, so the previews can render the same content
 * without either.
 */
@Composable
fun RegisterScreen(
    entry: NavBackStackEntry,
    model: RegisterViewModel = koinViewModel()
) {
    // Read through a property delegate, so every state the model emits recomposes this function
    // and passes a fresh state down to RegisterContent.
    val uiState by model.startCollecting()

    // Turns an Apple sign-in result into the model's finalize event, passing along only its token
    // and a fixed true flag.
    val onUpdate: (AppleSignInArgument) -> Unit = { result ->
        model.onEvent(
            RegisterContract.Event.FinalizeAppleSignIn(result.token, true)
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Picks up the Apple sign-in result handed back through the saved state handle.
    DisposableEffect("result-handle-apple-login", lifecycleOwner) {
        // The same string serves as the effect key and as the saved-state key; the effect only
        // restarts, and re-registers its observer, when lifecycleOwner changes.
        val key = "result-handle-apple-login"
        // The key is removed after forwarding, so a later subscription to this handle does not
        // receive the same result again and finalize the sign-in twice.
        val observer = Observer<AppleSignInArgument> { result ->
            onUpdate(result)
            entry.savedStateHandle.remove<AppleSignInArgument>(key)
        }
        val liveData = entry.savedStateHandle.getLiveData<AppleSignInArgument>(key)
        // LiveData only delivers to this lifecycle-bound observer while the owner is at least
        // STARTED, so a result set while the screen is in the background arrives on return.
        liveData.observe(lifecycleOwner, observer)

        // The observed LiveData is kept here, since removing the key drops it from the handle and
        // a later getLiveData would return a new instance. The lifecycle-bound observer would only
        // detach on DESTROYED, but the composable can leave the composition earlier.
        onDispose {
            liveData.removeObserver(observer)
        }
    }

    // Wraps only the live screen in the app theme; the previews use PreviewTheme instead.
    JalriVioTheme {
        RegisterContent(
            state = uiState,
            onEvent = model::onEvent
        )
    }
}

/**
 * Stateless body of the screen: everything it shows comes from state and everything the user does
 * leaves through onEvent, apart from UI-only flags such as the referral section's expansion.
 */
@Composable
fun RegisterContent(
    state: RegisterContract.State,
    onEvent: (RegisterContract.Event) -> Unit
) {
    // Remembered so the same host survives recompositions; DisplayErrorM3 below posts its error
    // message into it.
    val snackBarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    // Held here and not in the model, so the expansion is lost when RegisterContent leaves the
    // composition; it is passed as a MutableState so both the password field and the referral
    // section can read it and the section can flip it.
    val referralSectionExpanded = remember { mutableStateOf(false) }
    val dateOfBirthPickerVisible = remember { mutableStateOf(false) }
    Scaffold(
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackBarHostState) },
        containerColor = Gallery_BlackCyprus
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Modifier order matters: the padding comes before the background, so the rounded card
            // is drawn inside a 10dp side and 30dp vertical margin instead of filling the screen
            // edges.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 30.dp)
                    .wrapContentHeight()
                    .background(Alabaster_Gray, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The scroll modifier sits on the column inside the card, so the form scrolls
                // within the card while the card itself keeps its margins.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 32.dp, end = 32.dp)
                        .verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Indexes are fixed by the fields: 0 email, 1 username, 2 password, 3 referral
                    // code. Requester 3 is only attached while the referral section is expanded,
                    // which is also the only time the password field offers Next.
                    val focusRequesters = remember { List(4) { FocusRequester() } }
                    // May be null when no software keyboard controller is available, which is why
                    // the Done actions below call hide through a safe call.
                    val keyboardController = LocalSoftwareKeyboardController.current

                    Spacer(modifier = Modifier.height(40.dp))

                    AuthScreensLogo()

                    Spacer(modifier = Modifier.height(24.dp))

                    M3Text(
                        text = stringResource(id = R.string.create_account),
                        color = Cyprus_White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    EmailTextField(
                        focusRequesters,
                        state,
                        { onEvent(RegisterContract.Event.OnEmailTyped(it)) }
                    )

                    Spacer(modifier = Modifier.size(24.dp))

                    UsernameTextField(
                        focusRequesters,
                        state,
                        { onEvent(RegisterContract.Event.OnUsernameTyped(it)) }
                    )

                    Spacer(modifier = Modifier.size(24.dp))

                    PasswordTextField(
                        focusRequesters,
                        referralSectionExpanded,
                        keyboardController,
                        state,
                        { onEvent(RegisterContract.Event.OnPasswordTyped(it)) }
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    ReferralCodeSection(
                        focusRequesters = focusRequesters,
                        referralSectionExpanded = referralSectionExpanded,
                        keyboardController = keyboardController,
                        state = state,
                        onEvent = onEvent
                    )

                    Spacer(Modifier.size(16.dp))

                    RegisterTermsText(
                        state = state,
                        onEvent = onEvent
                    )
                    Spacer(Modifier.size(16.dp))

                    SubmitButton(
                        state = state,
                        onClick = { onEvent(RegisterContract.Event.OnRegisterSubmitted) }
                    )

                    Spacer(Modifier.size(16.dp))

                    DividerWithText()

                    Spacer(Modifier.size(16.dp))

                    SocialSignInButtons(
                        modifier = Modifier.fillMaxWidth(),
                        onEvent = onEvent
                    )

                    Spacer(Modifier.height(32.dp))

                    TextButton(
                        onClick = { onEvent(RegisterContract.Event.OnLoginClicked) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        M3Text(text = stringResource(id = R.string.login))
                    }

                    Spacer(Modifier.height(32.dp))

                    if (dateOfBirthPickerVisible.value) {
                        ShowDatePicker(
                            date = state.dateOfBirth,
                            onDateSelected = {
                                dateOfBirthPickerVisible.value = false
                                onEvent(
                                    RegisterContract.Event.OnDateOfBirthSelected(it)
                                )
                            },
                            onDismiss = { dateOfBirthPickerVisible.value = false }
                        )
                    }
                }
            }
        }

        // The terms dialog is tied to the progress state: it stays up for as long as the model
        // reports TermsNotAccepted, and accepting or denying only sends an event, leaving the
        // model to move the progress on.
        if (state.registerProgress is RegisterContract.RegisterProgress.Error.TermsNotAccepted) {
            TermsDialog(
                onAccepted = { onEvent(RegisterContract.Event.OnTermsAccepted(it)) },
                onDenied = { onEvent(RegisterContract.Event.OnTermsDenied) }
            )
        }

        // Copied to a local first so the smart cast to Error.Other holds and its error can be
        // read; a property of another class read twice cannot be smart-cast the same way.
        val registerProgress = state.registerProgress
        if (registerProgress is RegisterContract.RegisterProgress.Error.Other) {
            DisplayErrorM3(
                error = registerProgress.error,
                snackbarHostState = snackBarHostState
            )
        }
    }
}

/**
 * First field in the focus chain. Its value always comes from state.email, so each keystroke
 * reaches the screen only after the model handles OnEmailTyped and emits the new text; an invalid
 * email shows the email_error message.
 */
@Composable
private fun EmailTextField(
    focusRequesters: List<FocusRequester>,
    state: RegisterContract.State,
    onValueChange: (String) -> Unit
) {
    LabeledOutlinedTextField(
        modifier = Modifier.focusRequester(focusRequesters[0]),
        textFieldModifier = Modifier.shadow(4.dp, MaterialTheme.shapes.small, clip = true),
        label = stringResource(id = R.string.email),
        value = state.email.text,
        onValueChange = onValueChange,
        placeholder = { M3Text(text = stringResource(id = R.string.email)) },
        errorState = TextFieldErrorState.errorState(
            !state.email.isValid,
            stringResource(id = R.string.email_error)
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = Delta,
            unfocusedPlaceholderColor = Delta
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusRequesters[1].requestFocus() }
        )
    )
}

/**
 * Second field in the focus chain, built the same way as the email field: text and validity come
 * from state.username, and Next moves focus to the password field at index 2.
 */
@Composable
private fun UsernameTextField(
    focusRequesters: List<FocusRequester>,
    state: RegisterContract.State,
    onValueChange: (String) -> Unit
) {
    LabeledOutlinedTextField(
        modifier = Modifier.focusRequester(focusRequesters[1]),
        textFieldModifier = Modifier.shadow(4.dp, MaterialTheme.shapes.small, clip = true),
        label = stringResource(id = R.string.username),
        value = state.username.text,
        onValueChange = onValueChange,
        placeholder = { M3Text(text = stringResource(id = R.string.username)) },
        errorState = TextFieldErrorState.errorState(
            !state.username.isValid,
            stringResource(id = R.string.username_error)
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = Delta,
            unfocusedPlaceholderColor = Delta
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusRequesters[2].requestFocus() }
        )
    )
}

/**
 * The IME action depends on the shared referral flag: when the section is expanded the key shows
 * Next and moves focus to requester 3, otherwise it shows Done and hides the keyboard. Because the
 * flag is read while composing, toggling the section recomposes this field and updates the key.
 */
@Composable
private fun PasswordTextField(
    focusRequesters: List<FocusRequester>,
    referralSectionExpanded: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    state: RegisterContract.State,
    onValueChange: (String) -> Unit
) {
    // Only the password field reports its error with the password_error_oauth message, shown
    // whenever state.password is not valid.
    PasswordLabeledOutlinedTextField(
        modifier = Modifier
            .focusRequester(focusRequesters[2]),
        textFieldModifier = Modifier.shadow(4.dp, MaterialTheme.shapes.small, clip = true),
        label = stringResource(id = R.string.password),
        value = state.password.text,
        onValueChange = onValueChange,
        placeholder = { M3Text(text = stringResource(id = R.string.password)) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = Delta,
            unfocusedPlaceholderColor = Delta
        ),
        errorState = TextFieldErrorState.errorState(
            !state.password.isValid,
            stringResource(id = R.string.password_error_oauth)
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = if (referralSectionExpanded.value) ImeAction.Next else ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { keyboardController?.hide() },
            onNext = { focusRequesters[3].requestFocus() }
        )
    )
}

/**
 * The modifier parameter only reaches the header Box; the referral field is emitted after that
 * Box, into the caller's Column, so it appears below the header inside the same scrolling form.
 */
@Composable
private fun ReferralCodeSection(
    modifier: Modifier = Modifier,
    focusRequesters: List<FocusRequester>,
    referralSectionExpanded: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    state: RegisterContract.State,
    onEvent: (RegisterContract.Event) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Tapping anywhere on the label and chevron row flips the shared flag, which expands or
        // collapses the field and switches the password field between Next and Done.
        Row(
            modifier = Modifier
                .clickable { referralSectionExpanded.value = !referralSectionExpanded.value },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            M3Text(
                text = stringResource(id = R.string.referral_code),
                color = Gray,
                fontSize = 16.sp
            )
            Spacer(Modifier.width(8.dp))
            // The chevron points up while expanded and down while collapsed, mirroring the same
            // flag that gates the field below.
            Icon(
                painter = painterResource(
                    id = if (referralSectionExpanded.value) R.drawable.ic_chevron_up_big
                    else R.drawable.ic_chevron_down
                ),
                contentDescription = "",
                tint = Gray
            )
        }
    }
    // The field and its top spacer exist only while expanded, so collapsing removes them from the
    // composition and detaches requester 3.
    if (referralSectionExpanded.value) {
        Spacer(Modifier.height(16.dp))
        ReferralCodeTextField(
            focusRequesters = focusRequesters,
            keyboardController = keyboardController,
            state = state,
            onValueChange = { onEvent(RegisterContract.Event.OnReferralTyped(it)) }
        )
    }
}

/**
 * Last field in the focus chain, composed only while the referral section is expanded. Unlike the
 * other fields, it takes a plain string from state.referralCode and shows no error state; it opens
 * a numeric keyboard and its Done action hides the keyboard.
 */
@Composable
private fun ReferralCodeTextField(
    focusRequesters: List<FocusRequester>,
    keyboardController: SoftwareKeyboardController?,
    state: RegisterContract.State,
    onValueChange: (String) -> Unit
) {
    LabeledOutlinedTextField(
        modifier = Modifier.focusRequester(focusRequesters[3]),
        textFieldModifier = Modifier.shadow(4.dp, MaterialTheme.shapes.small, clip = true),
        label = stringResource(id = R.string.referral_code),
        value = state.referralCode,
        onValueChange = { onValueChange(it) },
        placeholder = { M3Text(text = stringResource(id = R.string.referral_code)) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedPlaceholderColor = Delta,
            unfocusedPlaceholderColor = Delta
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { keyboardController?.hide() },
            onNext = { focusRequesters[2].requestFocus() }
        )
    )
}

/**
 * The checkbox and the terms dialog send the same OnTermsAccepted event, so ticking the box and
 * accepting in the dialog both reach the model the same way, and the box shows whatever
 * state.isTermsAccepted holds.
 */
@Composable
private fun RegisterTermsText(
    modifier: Modifier = Modifier,
    state: RegisterContract.State,
    onEvent: (RegisterContract.Event) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = state.isTermsAccepted,
            onCheckedChange = { onEvent(RegisterContract.Event.OnTermsAccepted(it)) },
            colors = CheckboxDefaults.colors(checkedColor = ButtonCyprus)
        )
        Spacer(Modifier.width(4.dp))

        // Rebuilt on every composition because it reads string resources, so the tagged ranges
        // always match the text on screen in the current locale.
        val annotatedTermsString = getAnnotatedTermsString()

        val context = LocalContext.current
        // The click callback gets the character offset that was tapped, and each tag is looked up
        // over the range from that offset to itself. A tap on the untagged prefix or on the "and"
        // text finds no annotation for either tag and does nothing. Only whether an annotation
        // exists matters here; its stored label is never read.
        ClickableText(
            text = annotatedTermsString,
            style = TextStyle(
                color = Gray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            ),
            onClick = { offset ->
                annotatedTermsString.getStringAnnotations("POLICY", offset, offset)
                    .firstOrNull()?.let {
                        // Opens the privacy page through navigateToUrl, which shows a toast
                        // instead of crashing when nothing can open the link.
                        context.navigateToUrl("https://www.appvendor.example/privacy")
                    }
                annotatedTermsString.getStringAnnotations("TERMS", offset, offset)
                    .firstOrNull()?.let {
                        context.navigateToUrl("https://www.appvendor.example/terms")
                    }
            }
        )
    }
}

/**
 * Three round icon buttons. Google and Facebook run inside a coroutine scope tied to this
 * composition, so work still pending when the screen leaves the composition is cancelled. Apple
 * only sends an event, and its result reaches RegisterScreen through the saved state handle.
 */
@Composable
private fun SocialSignInButtons(
    modifier: Modifier = Modifier,
    onEvent: (RegisterContract.Event) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIcon(
            modifier = Modifier.padding(horizontal = 6.dp),
            iconRes = R.drawable.ic_google,
            onClick = {
                coroutineScope.launch {
                    context.registerGoogleSignIn(onEvent)
                }
            }
        )
        CircleIcon(
            modifier = Modifier.padding(horizontal = 6.dp),
            iconRes = R.drawable.ic_facebook,
            onClick = {
                coroutineScope.launch {
                    // Maps the Facebook callback onto model events: a success carries its token in
                    // OnFacebookSignIn, and a failure is reported as SocialSignInError with the
                    // provider's error.
                    startFacebookSignIn(context) { result ->
                        when (result) {
                            is FacebookSignInResult.Success -> onEvent(RegisterContract.Event.OnFacebookSignIn(result.token))
                            is FacebookSignInResult.Error -> onEvent(RegisterContract.Event.SocialSignInError(result.error))
                        }
                    }
                }
            }
        )
        CircleIcon(
            modifier = Modifier.padding(horizontal = 6.dp),
            iconRes = R.drawable.ic_apple,
            onClick = { onEvent(RegisterContract.Event.OnAppleSignIn) }
        )
    }
}

/**
 * The button is disabled whenever state.isRegistrationEnabled is false, and shows a spinner in
 * place of its label while registration is in the Loading progress state.
 */
@Composable
private fun SubmitButton(
    state: RegisterContract.State,
    onClick: () -> Unit
) {
    RoundedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        enabled = state.isRegistrationEnabled,
        loading = state.registerProgress is RegisterContract.RegisterProgress.Loading,
        height = 50.dp,
        colors = ButtonDefaults.buttonColors(
            containerColor = LoginButtonBackgroundBlack,
            disabledContainerColor = Tiara,
            disabledContentColor = White_38Opacity
        ),
        loadingContent = { CircularProgressIndicator() },
        normalContent = { M3Text(text = stringResource(id = R.string.create_account)) }
    )
}

/**
 * Builds a State with empty fields that are all marked valid and with RegisterProgress.None, so
 * the preview shows no field errors, no terms dialog, no snackbar and no spinner.
 */
@Preview
@Composable
fun RegisterPreview() {
    PreviewTheme {
        RegisterContent(
            state = RegisterContract.State(
                RegisterContract.Username("", true),
                RegisterContract.Email("", true),
                RegisterContract.Password("", true, true),
                RegisterContract.RegisterProgress.None,
                false,
                ""
            ),
            onEvent = {}
        )
    }
}

/**
 * Same state as the light preview, rendered with UI_MODE_NIGHT_YES to check the dark variants of
 * the theme colors.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RegisterPreviewNight() {
    PreviewTheme {
        RegisterContent(
            state = RegisterContract.State(
                RegisterContract.Username("", true),
                RegisterContract.Email("", true),
                RegisterContract.Password("", true, true),
                RegisterContract.RegisterProgress.None,
                false,
                ""
            ),
            onEvent = {}
        )
    }
}

/**
 * Builds the sentence prefix, privacy link, "and" and terms link. Each pushStringAnnotation and
 * pop pair brackets exactly one underlined link, and its tag must match the tag ClickableText
 * looks up, otherwise taps on that link do nothing.
 */
@Composable
private fun getAnnotatedTermsString(): AnnotatedString = buildAnnotatedString {
    // Spaces are appended by hand because the sentence is assembled from separate resources; the
    // space added after the privacy label falls inside the POLICY range, so tapping it also opens
    // the privacy page.
    append(stringResource(R.string.accept_privacy) + " ")

    pushStringAnnotation(tag = "POLICY", annotation = stringResource(R.string.privacy_policy))
    withStyle(
        SpanStyle(
            color = ButtonCyprus,
            fontFamily = FontFamily.SansSerif,
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(stringResource(R.string.privacy_policy) + " ")
    }
    // Closes the POLICY range; without it the "and" text and the terms link would also carry the
    // POLICY tag, so tapping them would open the privacy page as well.
    pop()
    append(stringResource(R.string.and) + " ")

    pushStringAnnotation(tag = "TERMS", annotation = stringResource(R.string.terms_and_conditions))
    withStyle(
        SpanStyle(
            color = ButtonCyprus,
            fontFamily = FontFamily.SansSerif,
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(stringResource(R.string.terms_and_conditions))
    }
    // Closes the TERMS range, so it ends at the last character of the terms label.
    pop()
}

/**
 * Public Context extension used by the terms links. It asks the system to view the URL, and if no
 * activity can handle it, startActivity throws ActivityNotFoundException, which is caught here and
 * shown to the user as a short toast instead of a crash.
 */
fun Context.navigateToUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // CATEGORY_BROWSABLE limits the match to activities that declare they can be opened
            // from a link, such as browsers.
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The toast is built from this same context with the no_browser_found string, so the
        // message follows the app's locale.
        Toast.makeText(
            this,
            getString(R.string.no_browser_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}
