/*
 * Draws a four-step withdrawal wizard in Compose and sends user actions to a WithdrawViewModel as
 * WithdrawContract events. WithdrawScreen gets the view model from Koin with the balance as its
 * parameter and collects its state. It also watches the navigation back stack entry's saved state
 * for JSON results from an address scanner and a provider picker, and turns each result into an
 * event. WithdrawContent draws a header with step progress, a bottom bar whose back and next
 * buttons depend on the current step, and one sliding panel per step. A local showBack flag is set
 * before each back or forward event, and every panel reads it as its slide direction.
 */
package com.jalrivio.android.wallet.withdraw

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.SlideAnimated
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.StepProgressIndicator
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.Mercury_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.navigation.pickers.VaspProviderPickerArgument
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.ScannedAddress
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawState
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawStep
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Header pinned to the top of each step panel. Its gradient stays solid for the first 90% of its
 * height and fades to transparent over the last 10%.
 */
@Composable
private fun BoxScope.StepTitle(
    modifier: Modifier = Modifier,
    state: WithdrawContract.State,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .align(Alignment.TopStart)
            .background(
                Brush.verticalGradient(
                    0f to Alabaster_Black,
                    0.9f to Alabaster_Black,
                    1f to Color.Transparent,
                ),
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .padding(24.dp),
    ) {
        // The step label is 1-based: INPUT has ordinal 0, so it reads as step 1 of
        // state.numOfSteps.
        M3Text(
            stringResource(R.string.step, state.step.ordinal + 1, state.numOfSteps),
            color = DeYork_ProgressGreen,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(6.dp))
        // This when is used as a value, so it must cover every WithdrawStep; a new step will not
        // compile until it has a title here.
        M3Text(
            when (state.step) {
                WithdrawStep.INPUT -> stringResource(R.string.step_withdraw_input)
                WithdrawStep.FEES -> stringResource(R.string.step_withdraw_fees)
                WithdrawStep.INFO -> stringResource(R.string.security_information)
                WithdrawStep.STEP4 -> stringResource(R.string.phone_verification_post_submit_title)
            },
            color = ButtonCyprus,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Stateless body of the screen: everything shown comes from state, and every action leaves through
 * onEvent. The snackbar host state is remembered, so it survives recomposition.
 */
@Composable
fun WithdrawContent(
    state: WithdrawContract.State,
    onEvent: (WithdrawContract.Event) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    val fees = state.fees
    // Copying the property into a local val lets the is-check smart cast it. Fee errors and
    // withdraw errors both go to the same snackbar host.
    if (fees is WithdrawFeesState.Error) {
        DisplayErrorM3(fees.throwable, snackbarHostState)
    }

    val withdraw = state.withdraw
    if (withdraw is WithdrawState.Error) {
        DisplayErrorM3(withdraw.throwable, snackbarHostState)
    }

    // Reads the same state.withdraw field as the Error check above, but tests it for Success.
    val withdrawResult = state.withdraw
    if (withdrawResult is WithdrawState.Success) {
        DisplaySuccessM3(withdrawResult.message, snackbarHostState)
    }

    // Direction of the slide animation: false after going back, true after going forward
    var showBack by remember { mutableStateOf(true) }

    // System back first marks the next slide as backward, then sends OnBackClicked(true), just as
    // the bottom-bar back buttons do.
    BackHandler {
        showBack = false
        onEvent(WithdrawContract.Event.OnBackClicked(true))
    }

    Scaffold(
        // Header with back button and step progress
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(94.dp)
                    .padding(bottom = 22.dp),
            ) {
                // The top-bar arrow sends OnBackClicked(false) and leaves showBack unchanged,
                // unlike system back and the bottom-bar back buttons.
                IconButton(
                    onClick = { onEvent(WithdrawContract.Event.OnBackClicked(false)) },
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopStart)
                        .size(40.dp),
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // The progress indicator gets the zero-based ordinal, while StepTitle shows
                // ordinal + 1.
                StepProgressIndicator(
                    Modifier
                        .fillMaxWidth(0.4f)
                        .align(Alignment.Center),
                    state.step.ordinal,
                    state.numOfSteps,
                )
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Alabaster_Black, RectangleShape)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = if (state.step == WithdrawStep.INPUT) Arrangement.End else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // INPUT gets no back button; that is why the row uses Arrangement.End there and
                // SpaceBetween on the other steps.
                if (state.step == WithdrawStep.FEES) {
                    TextButton(
                        onClick = {
                            showBack = false
                            onEvent(WithdrawContract.Event.OnBackClicked(true))
                        },
                        modifier = Modifier.fillMaxWidth(0.37f),
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                if (state.step == WithdrawStep.INFO) {
                    TextButton(
                        onClick = {
                            showBack = false
                            onEvent(WithdrawContract.Event.OnBackClicked(true))
                        },
                        modifier = Modifier.fillMaxWidth(0.37f),
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                // On STEP4 the back button takes 45% of the row width instead of the 37% used on
                // FEES and INFO.
                if (state.step == WithdrawStep.STEP4) {
                    TextButton(
                        onClick = {
                            showBack = false
                            onEvent(WithdrawContract.Event.OnBackClicked(true))
                        },
                        modifier = Modifier.fillMaxWidth(0.45f),
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                // Forward action: sets showBack to true so the next panel slides in as a forward
                // move, then sends the event for the current step. isNextStepAvailable and
                // isLoading are passed positionally after the click handler.
                RoundedButton(
                    Modifier.widthIn(min = 135.dp),
                    {
                        showBack = true
                        // This when covers all four steps. INPUT asks for fee calculation, FEES
                        // submits the fees, INFO submits beneficiary info, and STEP4 submits the
                        // code.
                        when (state.step) {
                            WithdrawStep.INPUT -> onEvent(WithdrawContract.Event.OnCalculateFeesClicked)
                            WithdrawStep.FEES -> onEvent(WithdrawContract.Event.OnWithdrawSetFees)
                            WithdrawStep.INFO -> onEvent(WithdrawContract.Event.OnWithdrawSetBeneficiaryInfo)
                            WithdrawStep.STEP4 -> onEvent(WithdrawContract.Event.OnWithdrawCodeStepSubmit)
                        }
                    },
                    state.isNextStepAvailable,
                    state.isLoading,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ButtonCyprus,
                        disabledContainerColor = Cyprus_GrannySmith.copy(alpha = 0.12f),
                        disabledContentColor = White_38Opacity,
                    ),
                    loadingContent = {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    },
                ) {
                    // Only INFO reaches the final else, because the other three steps are checked
                    // explicitly.
                    val text = if (state.step == WithdrawStep.INPUT) {
                        stringResource(R.string.calculate_fees)
                    } else if (state.step == WithdrawStep.FEES) {
                        stringResource(R.string.account_security)
                    } else if (state.step == WithdrawStep.STEP4) {
                        stringResource(R.string.finish)
                    } else {
                        stringResource(R.string.email_confirm)
                    }
                    M3Text(
                        text,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.width(12.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                    )
                }
            }
        },
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState)
        },
        containerColor = Mercury_BlackCyprus,
    ) { paddingValues ->
        // Animated step slides
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Alabaster_Black, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        ) {
            // The 92dp top padding keeps each step's content below the StepTitle header drawn in
            // the same panel.
            val contentPadding = PaddingValues(start = 24.dp, top = 92.dp, end = 24.dp, bottom = 8.dp)
            // Each panel gets a boolean that is true only for its own step. Since step is one of
            // four enum values, exactly one of the four conditions holds at a time, and all four
            // receive the same showBack direction.
            SlideAnimated(state.step == WithdrawStep.INPUT, showBack) {
                StepTitle(state = state)
                WithdrawInputContent(Modifier.padding(contentPadding), state, onEvent)
            }
            SlideAnimated(state.step == WithdrawStep.FEES, showBack) {
                StepTitle(state = state)
                WithdrawFeesContent(Modifier.padding(contentPadding), state, onEvent)
            }
            SlideAnimated(state.step == WithdrawStep.INFO, showBack) {
                StepTitle(state = state)
                WithdrawInfoContent(Modifier.padding(contentPadding), state, onEvent)
            }
            SlideAnimated(state.step == WithdrawStep.STEP4, showBack) {
                StepTitle(state = state)
                WithdrawStep4(Modifier.padding(contentPadding), state, onEvent)
            }
        }
    }
}

/**
 * Navigation entry point. The balance is handed to Koin as the view model's parameter, and entry
 * supplies the saved-state channel through which other screens return results.
 */
@Composable
fun WithdrawScreen(
    entry: NavBackStackEntry,
    balance: Balance,
    viewModel: WithdrawViewModel = koinViewModel {
        parametersOf(balance)
    },
) {
    // The delegated state reads the view model's current contract state and is passed straight
    // into WithdrawContent.
    val state by viewModel.startCollecting()

    // Scanned address result observer
    val onScannedAddress: (ScannedAddress) -> Unit = {
        viewModel.onEvent(WithdrawContract.Event.OnScannedResultReceived(it))
    }
    val scannedAddressLifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the result key and the lifecycle owner, so a new owner detaches the old observer
    // and attaches a fresh one. onDispose removes the same observer instance that was attached.
    DisposableEffect("result-handle-scanned-withdraw-address", scannedAddressLifecycleOwner) {
        // The scanner result arrives as a JSON string and is decoded into ScannedAddress before it
        // is forwarded as OnScannedResultReceived.
        val observer = Observer<String?> { value ->
            if (value != null) {
                val scannedAddress = Json.decodeFromString<ScannedAddress>(value)
                onScannedAddress(scannedAddress)
                // Clearing the key matters because LiveData hands its latest value to each newly
                // attached observer; without the reset, the same scan would be sent again after
                // re-subscription. Setting null emits a null, which the check above skips.
                entry.savedStateHandle.set<String>("result-handle-scanned-withdraw-address", null)
            }
        }

        // Subscribing through the lifecycle owner limits delivery to while that owner is active.
        entry.savedStateHandle
            .getLiveData<String>("result-handle-scanned-withdraw-address")
            .observe(scannedAddressLifecycleOwner, observer)

        onDispose {
            entry.savedStateHandle
                .getLiveData<String>("result-handle-scanned-withdraw-address")
                .removeObserver(observer)
        }
    }

    // Picker result observer
    val onVaspProviderPicked: (VaspProviderPickerArgument) -> Unit = {
        val vaspProvider = it.vaspProvider
        if (vaspProvider != null) {
            // A picker result whose vaspProvider is null sends no event. The key is still cleared
            // below, so the empty result is consumed all the same.
            viewModel.onEvent(WithdrawContract.Event.OnVaspProviderPickerSelected(vaspProvider))
        }
    }
    val vaspProviderLifecycleOwner = LocalLifecycleOwner.current
    // Same observe, decode, forward and clear pattern as the scanner result, but on a separate key
    // with its own observer.
    DisposableEffect("result-handle-selected-vasp-provider", vaspProviderLifecycleOwner) {
        val observer = Observer<String?> { value ->
            if (value != null) {
                // The picker returns a whole VaspProviderPickerArgument as JSON; only its
                // vaspProvider field is used.
                val vaspProviderArg = Json.decodeFromString<VaspProviderPickerArgument>(value)
                onVaspProviderPicked(vaspProviderArg)
                // Resets the key for the same reason as the scanner result: it stops a re-attached
                // observer from handling the old pick again.
                entry.savedStateHandle.set<String>("result-handle-selected-vasp-provider", null)
            }
        }

        entry.savedStateHandle
            .getLiveData<String>("result-handle-selected-vasp-provider")
            .observe(vaspProviderLifecycleOwner, observer)

        onDispose {
            entry.savedStateHandle
                .getLiveData<String>("result-handle-selected-vasp-provider")
                .removeObserver(observer)
        }
    }

    // The theme wraps the stateless content. viewModel::onEvent is a bound reference, so every
    // event from any step goes to this view model.
    JalriVioTheme {
        WithdrawContent(
            state = state,
            onEvent = viewModel::onEvent,
        )
    }
}

// Previews
