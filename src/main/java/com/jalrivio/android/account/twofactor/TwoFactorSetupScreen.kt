/*
 * Renders the two-factor setup screen from one contract state and reports every user action back
 * as a contract event. TwoFactorSetupScreen gets the view model, collects its state and passes it,
 * along with the model's onEvent, into TwoFactorSetupContent. The content keeps no state of its
 * own apart from a remembered snackbar host and scroll state. Both error kinds and the
 * token-copied notice share that one host, and its action button always sends OnRetryClicked.
 * While state.isLoading is true only a spinner shows; otherwise the screen shows the QR image, the
 * read-only token with a copy button, and the confirmation code field.
 */
package com.jalrivio.android.account.twofactor

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorCodeState
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorEnableState
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stateless rendering of the setup state, so previews can call it with a hand-built state and a
 * no-op handler; all changes come from a new state arriving from the caller.
 */
@Composable
internal fun TwoFactorSetupContent(
    state: TwoFactorSetupContract.State,
    onEvent: (TwoFactorSetupContract.Event) -> Unit
) {
    // Remembered so the same host survives recomposition; the error and success calls below and
    // the Scaffold's snackbarHost must all use this one instance to show anything.
    val snackbarHostState = remember { SnackbarHostState() }

    // Handle errors
    when (val loadState = state.twoFactorCodeState) {
        is TwoFactorCodeState.Error -> {
            // Only a failure to load the code gets a retry label and Indefinite duration, so this
            // snackbar does not time out; pressing its action reaches the host's onActionClick,
            // which sends OnRetryClicked.
            DisplayErrorM3(
                error = loadState.error,
                snackbarHostState = snackbarHostState,
                actionLabel = stringResource(R.string.retry),
                duration = SnackbarDuration.Indefinite
            )
        }
        else -> {}
    }

    when (val enableState = state.twoFactorEnableState) {
        is TwoFactorEnableState.Error -> {
            // A failure to enable passes no action label or duration, so those are left to
            // DisplayErrorM3's defaults; the user can retry by pressing the submit button again
            // once it is enabled.
            DisplayErrorM3(
                error = enableState.error,
                snackbarHostState = snackbarHostState
            )
        }
        else -> {}
    }

    // Show token copied message
    if (state.tokenCopied.value) {
        // The key is the copy's createdAt rather than the boolean, so two copies where value is
        // true both times can still differ by key.
        DisplaySuccessM3(
            text = stringResource(R.string.tfa_token_copied),
            snackbarHostState = snackbarHostState,
            key = state.tokenCopied.createdAt
        )
    }

    // The submit button sits in bottomBar, outside the scrolling column, so it stays visible while
    // the form scrolls; it is enabled by isSubmitButtonEnabled and shows loadingButtonContent
    // while twoFactorEnableState is Loading.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(R.string.two_factor_authentication_title),
                onBackClicked = { onEvent(TwoFactorSetupContract.Event.OnBackClicked) },
            )
        },
        bottomBar = {
            RoundedButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                enabled = state.isSubmitButtonEnabled,
                loading = state.twoFactorEnableState is TwoFactorEnableState.Loading,
                onClick = { onEvent(TwoFactorSetupContract.Event.OnSetupSubmitted) },
                normalContent = { submitButtonLabel() },
                loadingContent = { loadingButtonContent() }
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(
                snackBarHostState = snackbarHostState,
                onActionClick = { onEvent(TwoFactorSetupContract.Event.OnRetryClicked) }
            )
        },
        containerColor = Alabaster,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // isLoading swaps the whole body, so the scroll state and keyboard controller below
            // exist only while the form is shown.
            if (state.isLoading) {
                ActivityIndicator(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .size(50.dp),
                )
            } else {
                // Remembered inside the else branch, so returning to the loading branch drops it
                // and the column starts scrolled to the top when the form comes back.
                val scrollState = rememberScrollState()
                // May be null when no software keyboard controller is available, hence the safe
                // call in onDone.
                val keyboardController = LocalSoftwareKeyboardController.current
                // verticalScroll comes before padding, so the Scaffold insets are applied to the
                // scrolled content rather than to the viewport.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // Description
                    M3Text(
                        text = stringResource(R.string.tfa_scan_qr_code_message),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        color = OsloGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // QR Code
                    AsyncImage(
                        model = state.qrCodeUrl,
                        contentDescription = null,
                        modifier = Modifier.size(120.dp),
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Instructions to copy token
                    M3Text(
                        text = stringResource(R.string.tfa_copy_token_message),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        color = OsloGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )

                    // The token field has an empty onValueChange and readOnly set, so it only
                    // displays state.token; the trailing icon just sends OnQrCodeCopyClicked, and
                    // the copy and the tokenCopied flag are left to whoever handles that event.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Token display with copy button
                    LabeledOutlinedTextField(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        value = state.token,
                        onValueChange = {},
                        readOnly = true,
                        singleLine = false,
                        trailingIcon = {
                            IconButton(
                                onClick = { onEvent(TwoFactorSetupContract.Event.OnQrCodeCopyClicked) },
                                content = { copyIconContent() },
                            )
                        }
                    )

                    // The code field is controlled: each keystroke sends OnConfirmationCodeTyped,
                    // and the text changes only when state.enteredCode comes back updated. The
                    // Done action hides the keyboard but does not submit; only the bottom button
                    // sends OnSetupSubmitted.
                    Spacer(modifier = Modifier.height(32.dp))

                    // Confirmation code input
                    LabeledOutlinedTextField(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        label = stringResource(R.string.tfa_code),
                        value = state.enteredCode,
                        onValueChange = { onEvent(TwoFactorSetupContract.Event.OnConfirmationCodeTyped(it)) },
                        placeholder = { enterCodeLabel() },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    )
                }
            }
        }
    }
}

/**
 * Light preview; the content comes from twoFactorSetupPreviewVariant inside PreviewTheme.
 */
@Preview
@Composable
private fun TwoFactorSetupPreview() {
    PreviewTheme {
        twoFactorSetupPreviewVariant()
    }
}

/**
 * Night-mode preview that reuses the light preview composable under UI_MODE_NIGHT_YES.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TwoFactorSetupPreviewDark() {
    PreviewTheme {
        TwoFactorSetupPreview()
    }
}

/**
 * The view model defaults to the one Koin provides, so a caller can pass its own instance instead.
 */
@Composable
fun TwoFactorSetupScreen(
    model: TwoFactorSetupViewModel = koinViewModel()
) {
    // Read through a delegate, so each access of state yields the currently collected value.
    val state by model.startCollecting()

    // The app theme is applied here rather than inside TwoFactorSetupContent, which is why the
    // previews wrap the content in PreviewTheme instead.
    JalriVioTheme {
        TwoFactorSetupContent(
            state = state,
            onEvent = model::onEvent
        )
    }
}
