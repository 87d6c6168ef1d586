/*
 * Renders the login form and sends every user action to LoginViewModel as a LoginContract.Event,
 * so the screen holds no login logic of its own. LoginScreen collects the model's state and wires
 * up the Apple sign-in result, which comes back through the back stack entry's saved state handle.
 * It then passes the state and the event callback to LoginContent. LoginContent picks dialogs from
 * state.progress and lays out the announcement, credential fields, buttons and social sign-in row.
 * Field edits go out as events and come back as new state, which recomposes the fields.
 */
package com.jalrivio.android.connect.login

import com.jalrivio.android.design.composables.AuthScreensLogo
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.connect.register.navigateToUrl
import com.jalrivio.android.connect.terms.TermsDialog
import com.jalrivio.android.connect.update.UpdateDialog
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.CircleIcon
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.PasswordLabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Alabaster_Gray
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.accTag
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.auth.FacebookSignInResult
import com.jalrivio.shared.domain.auth.GoogleSignInResult
import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument
import com.jalrivio.shared.domain.test.ui.AccTag
import com.jalrivio.shared.features.connect.ui.login.LoginContract
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point for the login destination. entry is needed for its savedStateHandle, and the model
 * defaults to one supplied by Koin, so callers normally pass only the entry.
 */
@Composable
fun LoginScreen(
    entry: NavBackStackEntry,
    model: LoginViewModel = koinViewModel(),
) {
    // Delegated state: each new value from the model recomposes LoginContent below.
    val state by model.startCollecting()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Receives the Apple sign-in result handed back through the saved state handle
    DisposableEffect("result-handle-apple-login", lifecycleOwner) {
        // Non-null values are JSON strings of AppleSignInArgument. Only the token is forwarded,
        // with true as the second FinalizeAppleSignIn argument. A value that is not valid JSON for
        // that type makes decodeFromString throw on this path.
        val observer = Observer<String?> {
            if (it != null) {
                val screenResult = Json.decodeFromString<AppleSignInArgument>(AppleSignInArgument.serializer(), it)
                model.onEvent(LoginContract.Event.FinalizeAppleSignIn(screenResult.token, true))
                // Clearing the key after handling matters when the LiveData re-delivers its latest
                // value, such as when the lifecycle owner becomes active again. That re-delivery
                // then carries null and is skipped by the check above, so one result finalizes
                // sign-in once.
                entry.savedStateHandle.set<String>("result-handle-apple-login", null)
            }
        }

        // Observation is tied to lifecycleOwner, so values arrive only while it is at least
        // started. The effect's keys are a constant and the owner, so it re-registers only when
        // the owner changes.
        entry.savedStateHandle.getLiveData<String>("result-handle-apple-login")
            .observe(lifecycleOwner, observer)

        // The same observer instance is removed on dispose, so a replaced or departed composition
        // gets no further results.
        onDispose {
            entry.savedStateHandle.getLiveData<String>("result-handle-apple-login")
                .removeObserver(observer)
        }
    }

    JalriVioTheme {
        LoginContent(state, model::onEvent)
    }
}

/**
 * Stateless body of the screen, so previews can drive it with a fixed state and a no-op callback.
 */
@Composable
internal fun LoginContent(
    state: LoginContract.State,
    onEvent: (LoginContract.Event) -> Unit,
) {
    // Remembered so that snackbars shown by DisplayErrorM3 and the host in the Scaffold below use
    // the same instance across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()

    // state.progress holds one value, so at most one of the update dialog, the terms dialog and
    // the error display appears in a given composition. Each disappears once the model moves
    // progress elsewhere.
    if (state.progress is LoginContract.LoginProgress.Error.UpdateRequired) {
        UpdateDialog(
            onDismiss = { onEvent(LoginContract.Event.OnUpdateAppDismissed) },
            onUpdateClicked = { onEvent(LoginContract.Event.OnUpdateAppClicked) }
        )
    }

    if (state.progress is LoginContract.LoginProgress.Error.TermsNotAccepted) {
        TermsDialog(
            onAccepted = { accepted -> onEvent(LoginContract.Event.OnTermsAccepted(accepted)) },
            onDenied = { onEvent(LoginContract.Event.OnTermsDenied) }
        )
    }

    // The local copy lets the smart cast to Error.Other reach terminalEvent.error.
    val terminalEvent = state.progress
    if (terminalEvent is LoginContract.LoginProgress.Error.Other) {
        DisplayErrorM3(error = terminalEvent.error, snackbarHostState)
    }

    // The card's top padding adds the Scaffold's top inset to 80dp, so with a 24dp inset the card
    // starts 104dp from the top. Its sides keep 10dp and its bottom 30dp.
    Scaffold(
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) },
        containerColor = Gallery_BlackCyprus,
    ) { padding ->
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 10.dp, top = padding.calculateTopPadding() + 80.dp, end = 10.dp, bottom = 30.dp)
                .background(Alabaster_Gray, RoundedCornerShape(8.dp))
        ) {
            // verticalScroll comes after the padding, so the 32dp margins stay fixed while the
            // content scrolls inside them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 32.dp, top = 20.dp, end = 32.dp, bottom = 32.dp)
                    .verticalScroll(scrollState)
                    .background(Alabaster_Gray)
            ) {
                // Index 0 belongs to the email field and index 1 to the password field. Email's
                // Next action moves focus to index 1, so this order must match those fields.
                val focusRequesters = remember { List(2) { FocusRequester() } }
                val keyboardController = LocalSoftwareKeyboardController.current
                Announcement()
                AuthScreensLogo()
                Spacer(modifier = Modifier.height(24.dp))
                M3Text(
                    text = stringResource(R.string.login),
                    color = Cyprus_White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Each keystroke becomes OnEmailTyped. The field shows state.email.text, so typed
                // text appears only after the model emits it back.
                EmailTextField(focusRequesters, state) { onEvent(LoginContract.Event.OnEmailTyped(it)) }
                Spacer(modifier = Modifier.height(24.dp))
                // keyboardController may be null when no software keyboard controller is
                // available, and the password field's Done action then does nothing.
                PasswordTextField(focusRequesters, state, keyboardController) {
                    onEvent(LoginContract.Event.OnPasswordTyped(it))
                }
                ForgotPasswordButton(Modifier.align(Alignment.End)) {
                    onEvent(LoginContract.Event.OnForgotPasswordClicked)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The enabled and loading flags come from state, so the model decides when login
                // can be tapped again.
                SubmitButton(state) { onEvent(LoginContract.Event.OnLoginClicked) }
                Spacer(modifier = Modifier.height(16.dp))
                DividerWithText()
                Spacer(modifier = Modifier.height(16.dp))
                // The whole onEvent is passed because this row emits several kinds of events,
                // including provider errors.
                SocialSignInButtons(Modifier.fillMaxWidth(), onEvent)
                Spacer(modifier = Modifier.height(32.dp))
                TextButton(
                    onClick = { onEvent(LoginContract.Event.OnRegisterClicked) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.register))
                }
            }
        }
    }
}


/**
 * Light preview with empty, valid fields, email focused and no progress, so no dialog or error
 * shows.
 */
@Preview
@Composable
private fun LoginPreview() {
    PreviewTheme {
        LoginContent(LoginContract.State(
            email = LoginContract.Email(text = "", isValid = true, isFocused = true),
            password = LoginContract.Password(text = "", isValid = true, isFocused = false),
            twoFactorAuthCode = LoginContract.TwoFactorAuthCode(text = "", isValid = true, isFocused = false),
            progress = LoginContract.LoginProgress.None,
            isTermsAccepted = false
        ), { })
    }
}

/**
 * Same state as the light preview, rendered in night UI mode to check the dark theme colors.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun LoginPreviewNight() {
    PreviewTheme {
        LoginContent(LoginContract.State(
            email = LoginContract.Email(text = "", isValid = true, isFocused = true),
            password = LoginContract.Password(text = "", isValid = true, isFocused = false),
            twoFactorAuthCode = LoginContract.TwoFactorAuthCode(text = "", isValid = true, isFocused = false),
            progress = LoginContract.LoginProgress.None,
            isTermsAccepted = false
        ), { })
    }
}

/**
 * Warning block above the logo: a heading, the first paragraph, a line with tappable terms and
 * policy links, the second paragraph, then a divider separating it from the form.
 */
@Composable
private fun Announcement(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        M3Text(
            text = stringResource(R.string.important),
            color = Orange_Warning,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(6.dp))
        M3Text(
            text = stringResource(R.string.transfer_license_announcement_part_one),
            color = Orange_Warning,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        // Kept in a local so the click handler looks up annotations in the exact string that was
        // drawn.
        val t = getAnnotatedTermsString()
        val context = LocalContext.current
        // A tap reports a character offset, and each tag is looked up at that single offset. The
        // TERMS and POLICY ranges do not overlap, so at most one link opens. Only the tag is
        // checked; the annotation's value is ignored. Taps on untagged text, such as the leading
        // sentence or the connecting word, find no annotation and do nothing.
        ClickableText(
            text = t,
            style = LocalTextStyle.current.copy(
                color = Orange_Warning,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
            onClick = { position ->
                t.getStringAnnotations(tag = "POLICY", position, position).firstOrNull()?.let {
                    context.navigateToUrl("https://www.vendor.example/privacy?new=1")
                }
                t.getStringAnnotations(tag = "TERMS", position, position).firstOrNull()?.let {
                    context.navigateToUrl("https://www.vendor.example/terms?new=1")
                }
            }
        )
        Spacer(modifier = Modifier.height(6.dp))
        M3Text(
            text = stringResource(R.string.transfer_license_announcement_part_two),
            color = Orange_Warning,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 1.dp,
            color = Cyprus_White.copy(alpha = 0.2f)
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Builds the linked sentence in order: the leading text and a space, then the terms text and a
 * space under a TERMS annotation. Next come the connecting word and a space, then the policy text
 * under a POLICY annotation. Both linked spans are underlined in the warning color, and each
 * annotation value repeats its visible link text.
 */
@Composable
private fun getAnnotatedTermsString() = buildAnnotatedString {
    append(stringResource(R.string.transfer_license_announcement_part_annotated) + " ")
    // pushStringAnnotation opens a range covering everything appended until the matching pop.
    pushStringAnnotation(
        "TERMS",
        stringResource(R.string.transfer_license_announcement_annotated_terms)
    )
    withStyle(style = SpanStyle(color = Orange_Warning, textDecoration = TextDecoration.Underline)) {
        append(
            stringResource(R.string.transfer_license_announcement_annotated_terms) + " "
        )
    }
    // Closing here keeps the connecting word out of the TERMS range. Without this pop, the POLICY
    // range would nest inside TERMS, and a tap on the policy text would match both tags.
    pop()
    append(stringResource(R.string.and) + " ")
    pushStringAnnotation(
        "POLICY",
        stringResource(R.string.transfer_license_announcement_annotated_policy)
    )
    withStyle(style = SpanStyle(color = Orange_Warning, textDecoration = TextDecoration.Underline)) {
        append(stringResource(R.string.transfer_license_announcement_annotated_policy))
    }
    pop()
}

@Composable
fun DividerWithText(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(modifier = Modifier.weight(1f))
        M3Text(
            text = stringResource(R.string.or_label),
            modifier = Modifier.weight(0.5f),
            color = Black_White_TextColor,
            textAlign = TextAlign.Center
        )
        HorizontalDivider(modifier = Modifier.weight(1f))
    }
}

/**
 * Binds to index 0 of the focus list, and its Next action requests focus on index 1, so the list
 * needs at least two elements. The error text shows while state.email.isValid is false.
 */
@Composable
private fun EmailTextField(
    focusRequester: List<FocusRequester>,
    state: LoginContract.State,
    onValueChange: (String) -> Unit,
) {
    // Shadow depth for this field: 4dp at rest, 6dp while focused, and back to 4dp on focus loss.
    // remember keeps it across recompositions but not after the field leaves composition.
    var elevation by remember { mutableStateOf(4.dp) }
    LabeledOutlinedTextField(
        modifier = Modifier.focusRequester(focusRequester[0]),
        textFieldModifier = Modifier
            .shadow(elevation, RoundedCornerShape(8.dp), clip = true)
            .onFocusChanged { elevation = if (it.isFocused) 6.dp else 4.dp },
        label = stringResource(id = R.string.email),
        value = state.email.text,
        onValueChange = onValueChange,
        leadingIcon = { Icon(Icons.Outlined.Email, contentDescription = null) },
        errorState = TextFieldErrorState.errorState(!state.email.isValid, stringResource(id = R.string.email_error)),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedLeadingIconColor = Delta,
            unfocusedLeadingIconColor = Delta,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = {
            focusRequester[1].requestFocus()
        })
    )
}

/**
 * Uses index 1 of the focus list, which is the target of the email field's Next action. Done hides
 * the software keyboard but sends no event, so logging in still needs the submit button.
 */
@Composable
private fun PasswordTextField(
    focusRequester: List<FocusRequester>,
    state: LoginContract.State,
    keyboardController: SoftwareKeyboardController?,
    onValueChange: (String) -> Unit,
) {
    // Same 4dp-to-6dp focus elevation as the email field, but the shadow is clipped to the theme's
    // small shape rather than a fixed 8dp corner.
    var elevation by remember { mutableStateOf(4.dp) }
    PasswordLabeledOutlinedTextField(
        modifier = Modifier.focusRequester(focusRequester[1]),
        textFieldModifier = Modifier
            .accTag(AccTag.fieldPassword)
            .shadow(elevation, MaterialTheme.shapes.small, clip = true)
            .onFocusChanged { elevation = if (it.isFocused) 6.dp else 4.dp },
        label = stringResource(id = R.string.password),
        value = state.password.text,
        onValueChange = onValueChange,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Black_White,
            unfocusedTextColor = Black_White,
            focusedContainerColor = LoginFieldsBackgroundColor,
            unfocusedContainerColor = LoginFieldsBackgroundColor,
            errorContainerColor = LoginFieldsBackgroundColor,
            cursorColor = Black_White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            focusedLeadingIconColor = Delta,
            unfocusedLeadingIconColor = Delta,
        ),
        errorState = TextFieldErrorState.errorState(!state.password.isValid, stringResource(id = R.string.password_error)),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        })
    )
}

/**
 * Entry for state.twoFactorAuthCode with a numeric password keyboard. Its error text appears while
 * the code's isValid is false, and edits go out through onValueChange.
 */
@Composable
private fun TwoFactorAuthenticationTextField(
    focusRequester: List<FocusRequester>,
    state: LoginContract.State,
    onValueChange: (String) -> Unit,
) {
    LabeledOutlinedTextField(
        modifier = Modifier
            .focusRequester(focusRequester[1])
            .padding(start = 16.dp, end = 16.dp),
        label = stringResource(id = R.string.login_2fa_label),
        value = state.twoFactorAuthCode.text,
        onValueChange = onValueChange,
        leadingIcon = { Icon(Icons.Outlined.Lock, contentDescription = null) },
        errorState = TextFieldErrorState.errorState(
            !state.twoFactorAuthCode.isValid,
            stringResource(id = R.string.login_2fa_error)
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onNext = {
            focusRequester[0].requestFocus()
        })
    )
}

/**
 * While state.isLoading is true, the button shows a progress indicator instead of its label. When
 * disabled, it uses the Tiara container with 38% white content.
 */
@Composable
private fun SubmitButton(state: LoginContract.State, onClick: () -> Unit) {
    RoundedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        enabled = state.isLoginButtonEnabled,
        loading = state.isLoading,
        colors = ButtonDefaults.buttonColors(
            containerColor = LoginButtonBackgroundBlack,
            disabledContainerColor = Tiara,
            disabledContentColor = White_38Opacity
        ),
        loadingContent = { CircularProgressIndicator() },
        normalContent = { Text(text = stringResource(R.string.login)) }
    )
}

/**
 * The caller aligns the button to the column's end through modifier, and taps go straight to
 * onClick with no state check.
 */
@Composable
private fun ForgotPasswordButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = stringResource(R.string.forgot_password))
    }
}

/**
 * Row of Google, Facebook and Apple sign-in icons. Google and Facebook sign-in start here, while
 * Apple sign-in only sends OnAppleSignIn. The Apple result comes back later through the saved
 * state handle that LoginScreen observes.
 */
@Composable
fun SocialSignInButtons(modifier: Modifier = Modifier, onEvent: (LoginContract.Event) -> Unit) {
    // This scope is cancelled when the row leaves composition, which also cancels any provider
    // sign-in still running in it.
    val scope = rememberCoroutineScope()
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
                scope.launch {
                    // Success carries both email and token into OnGoogleSignIn. Any Error becomes
                    // the same SocialSignInError event the Facebook path sends.
                    startGoogleSignIn(context) { result ->
                        when(result) {
                            is GoogleSignInResult.Success -> {
                                onEvent(LoginContract.Event.OnGoogleSignIn(result.email, result.token))
                            }
                            is GoogleSignInResult.Error -> {
                                onEvent(LoginContract.Event.SocialSignInError(result.error))
                            }
                        }
                    }
                }
            }
        )
        CircleIcon(
            modifier = Modifier.padding(horizontal = 6.dp),
            iconRes = R.drawable.ic_facebook,
            onClick = {
                scope.launch {
                    // Facebook success forwards only a token, unlike Google, which also passes the
                    // email.
                    startFacebookSignIn(context) { result ->
                        when (result) {
                            is FacebookSignInResult.Success -> onEvent(LoginContract.Event.OnFacebookSignIn(result.token))
                            is FacebookSignInResult.Error -> onEvent(LoginContract.Event.SocialSignInError(result.error))
                        }
                    }
                }
            }
        )
        // Unlike the two icons above, this tap launches nothing in scope, so leaving the screen
        // cancels no work on this path.
        CircleIcon(
            modifier = Modifier.padding(horizontal = 6.dp),
            iconRes = R.drawable.ic_apple,
            onClick = { onEvent(LoginContract.Event.OnAppleSignIn) }
        )
    }
}
