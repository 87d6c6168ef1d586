/*
 * Builds the multi-step virtual-card creation screen. CreateVirtualCardScreen gets a
 * CreateVirtualCardViewModel from Koin with the argument's balances, collects its state and passes
 * it into CreateVirtualCardContent, which sends every UI event back to viewModel.onEvent. The
 * content draws a top bar with a back arrow and step progress, a bottom bar with Prev and Next,
 * the step title and three step composables, each shown by its own visibility flag from the state.
 * A crypto picked on another screen comes back as JSON in this entry's saved state handle, is
 * decoded by CreateVirtualCardResultObserver and is sent as OnCryptoSelected. Error and success
 * states appear as snackbars, and a premium-KYC dialog is chosen from the type step's state.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.Mercury_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepContent
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.CreateVirtualCardCalculateFeesStepContent
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.SelectVirtualCardTypeStep
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCDialog
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCPendingDialog
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CalculateFeesStep
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.ChooseAmountAndCryptoStep
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardState
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.PremiumVirtualCardNeedKYCTypes
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.VirtualCardTypeStep

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws the whole screen from the given state and reports every user action through onEvent. Its
 * only local state is the slide direction and the snackbar host, so step logic stays with whoever
 * handles the events.
 */
@Composable
fun CreateVirtualCardContent(
    state: CreateVirtualCardContract.State,
    onEvent: (CreateVirtualCardContract.Event) -> Unit
) {
    // Starts true and is passed as `back` to every step animation below. Every back action sets
    // it to false, and the Next button sets it back to true.
    val showBackWarning = remember { mutableStateOf(true) }

    // Remembered so the same host is kept across recompositions; DisplayErrorM3 and
    // DisplaySuccessM3 both post into it, and BtvSnackBarHostM3 in the Scaffold shows it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Copied into a local val so the `is` checks below smart-cast it and .error and .msg can be
    // read.
    val createVirtualCardState = state.createVirtualCardState
    if(createVirtualCardState is CreateVirtualCardState.Error){
        DisplayErrorM3(createVirtualCardState.error, snackbarHostState, duration = SnackbarDuration.Short)
    }
    if(createVirtualCardState is CreateVirtualCardState.Success){
        DisplaySuccessM3(createVirtualCardState.msg, snackbarHostState)
    }

    // System back, the top-bar arrow and the Prev button all go back this way: showBackWarning
    // flips first, then OnBackClicked is sent.
    val goBack = {
        showBackWarning.value = false
        onEvent(CreateVirtualCardContract.Event.OnBackClicked)
    }
    // While this is in composition it takes system back, so leaving or stepping back is decided by
    // whoever handles OnBackClicked, not by the navigator directly.
    BackHandler(onBack = goBack)
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(94.dp)
                    .padding(bottom = 22.dp)
            ) {
                // Uses the same goBack lambda as system back, so both set the slide direction the
                // same way.
                IconButton(
                    onClick = goBack,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopStart)
                        .size(40.dp)
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // Gets the raw currentStep, which StepTitle treats as zero-based by adding one
                // before showing it.
                StepProgressIndicator(
                    Modifier
                        .fillMaxWidth(0.4F)
                        .align(Alignment.Center),
                    state.currentStep,
                    state.totalSteps
                )
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Alabaster_Black)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = if (!state.isPrevVisible) Arrangement.End else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With Prev hidden the row uses Arrangement.End, so Next sits alone on the right.
                // With Prev shown, SpaceBetween pushes the two buttons to opposite edges.
                if(state.isPrevVisible){
                    PrevButton(onClick = goBack)
                }
                // The click sets showBackWarning to true before sending OnNextStep, so every
                // SlideAnimated below gets reverse = true for the coming change. The button also
                // gets isNextAllowed, isButtonActionLoading and a white spinner as loadingContent.
                RoundedButton(
                    Modifier.widthIn(min = 135.dp),
                    { showBackWarning.value = true; onEvent(CreateVirtualCardContract.Event.OnNextStep) },
                    state.isNextAllowed,
                    state.isButtonActionLoading,
                    loadingContent = { CircularProgressIndicator(color = White) }
                ) {
                    // The label depends on the current step, so Next reads as submit on the fees
                    // step.
                    M3Text(
                        text = getActionButtonTitle(state.currentStep),
                        color = White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        tint = White
                    )
                }
            }
        },
        snackbarHost = { BtvSnackBarHostM3(snackBarHostState = snackbarHostState) },
        containerColor = Mercury_BlackCyprus
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Alabaster_Black, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // Drawn first in the Box, so the step contents that follow are layered over it.
            StepTitle(state = state)
            // Leaves room for the step title above the step content
            val stepPadding = PaddingValues(start = 24.dp, top = 92.dp, end = 24.dp, bottom = 8.dp)
            // Each step is wrapped on its own with its own flag from the state. All three overlap
            // in this Box with the same stepPadding, and reverse takes whatever value goBack or
            // Next set last.
            SlideAnimated(visible = state.isSelectVirtualCardTypeStepVisible, reverse = showBackWarning.value) {
                SelectVirtualCardTypeStep(
                    state,
                    onEvent,
                    stepPadding
                )
            }
            // Its crypto can also change from outside the screen, through the picker result wired
            // up in CreateVirtualCardScreen.
            SlideAnimated(visible = state.isChooseAmountAndCryptoStepVisible, reverse = showBackWarning.value) {
                ChooseAmountAndCryptoStepContent(
                    state = state,
                    onEvent = onEvent,
                    contentPadding = stepPadding
                )
            }
            // The last step; only here does the Next button read submit.
            SlideAnimated(visible = state.isCalculateFeesStepVisible, reverse = showBackWarning.value) {
                CreateVirtualCardCalculateFeesStepContent(
                    state,
                    onEvent,
                    stepPadding
                )
            }
            // REDO_KYC opens CreateVirtualCardKYCDialog, whose action sends
            // OnNeedPremiumKYCGoToKYC. PENDING opens CreateVirtualCardKYCPendingDialog. Any other
            // value shows no dialog even while shouldShowWarningModal is true.
            if (state.selectVirtualCardTypeStep.shouldShowWarningModal) {
                when (state.selectVirtualCardTypeStep.needPremiumKYC) {
                    PremiumVirtualCardNeedKYCTypes.REDO_KYC -> CreateVirtualCardKYCDialog(
                        onDismiss = { onEvent.invoke(CreateVirtualCardContract.Event.OnNeedPremiumKYCWarningDismiss) },
                        onGoToKycLink = { onEvent.invoke(CreateVirtualCardContract.Event.OnNeedPremiumKYCGoToKYC) }
                    )

                    // Both callbacks of the pending dialog send OnNeedPremiumKYCWarningDismiss, so
                    // its link action only closes the warning.
                    PremiumVirtualCardNeedKYCTypes.PENDING -> CreateVirtualCardKYCPendingDialog(
                        onDismiss = { onEvent.invoke(CreateVirtualCardContract.Event.OnNeedPremiumKYCWarningDismiss) },
                        onGoToKycLink = { onEvent.invoke(CreateVirtualCardContract.Event.OnNeedPremiumKYCWarningDismiss) })

                    else -> {}
                }
            }
        }
    }

}

/**
 * The default viewModel asks Koin for a CreateVirtualCardViewModel and passes argument.balances as
 * an injection parameter. A caller may supply its own viewModel instead.
 */
@Composable
fun CreateVirtualCardScreen(
    entry: NavBackStackEntry,
    argument: GoToCreateVirtualCardArgument,
    viewModel: CreateVirtualCardViewModel = koinViewModel(parameters = { parametersOf(argument.balances) }),
) {
    // A picker result with a null crypto is dropped; only a non-null crypto becomes
    // OnCryptoSelected.
    val onUpdate: (CryptoPickerArgument) -> Unit = { cryptoPickerArgument ->
        cryptoPickerArgument.crypto?.let { crypto ->
            viewModel.onEvent(CreateVirtualCardContract.Event.OnCryptoSelected(crypto))
        }
    }
    // Used as the LiveData owner, so results are delivered only while that lifecycle is at least
    // STARTED. It is also an effect key, so a new owner registers the observer again.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Receives the crypto chosen on the picker screen through the saved state handle
    DisposableEffect("result-handle-selected-crypto", lifecycleOwner) {
        // The same key string is used to observe here, to clear inside the observer and to remove
        // in the disposable. All three must match or results are missed or left in place.
        val observer = CreateVirtualCardResultObserver(onUpdate, entry, "result-handle-selected-crypto")
        // LiveData hands its current value to a newly active observer, so a result set before this
        // screen came back to the foreground is still handled.
        entry.savedStateHandle.getLiveData<String>("result-handle-selected-crypto").observe(lifecycleOwner, observer)
        // Returned as the effect's result. When the effect leaves composition or its keys change,
        // dispose removes this observer so a stale one is not left on the entry.
        CreateVirtualCardResultDisposable(entry, "result-handle-selected-crypto", observer)
    }
    // The result is read through a property delegate, so each new state recomposes this function.
    val screenState by viewModel.startCollecting()
    JalriVioTheme {
        // Every UI event goes straight to viewModel.onEvent, the same entry point the picker
        // result uses.
        CreateVirtualCardContent(state = screenState) { event ->
            viewModel.onEvent(event)
        }
    }
}

/**
 * A text-only button filling 37% of the width the bottom bar Row gives it, next to a Next button
 * at least 135dp wide.
 */
@Composable
fun PrevButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(0.37F)
    ) {
        M3Text(text = stringResource(R.string.previous), color = ButtonCyprus)
    }
}

/**
 * Shows the step counter and a per-step title over the top of the content Box.
 */
@Composable
private fun StepTitle(modifier: Modifier = Modifier, state: CreateVirtualCardContract.State) {
    // Solid for the top 90% of the height, then fading to transparent over the last 10%, so step
    // content under the title's lower edge shows through gradually.
    val gradient = Brush.verticalGradient(
        0.0F to Alabaster_Black,
        0.9F to Alabaster_Black,
        1.0F to Color.Transparent
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(gradient, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(24.dp)
    ) {
        // currentStep is zero-based: for example, currentStep 0 with totalSteps 3 passes 1 and 3
        // to the string's format arguments.
        M3Text(
            text = stringResource(R.string.step, state.currentStep + 1, state.totalSteps),
            color = DeYork_ProgressGreen,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(6.dp))
        // An unknown step id shows an empty title.
        val title = when (state.currentStep) {
            VirtualCardTypeStep.STEP_ID -> stringResource(R.string.choose_type)
            ChooseAmountAndCryptoStep.STEP_ID -> stringResource(R.string.create_card)
            CalculateFeesStep.STEP_ID -> stringResource(R.string.calculate_fees)
            else -> ""
        }
        M3Text(
            text = title,
            color = ButtonCyprus,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Composable only because it calls stringResource. The first two steps both read calculate_fees,
 * the fees step reads submit, and any other id gives an empty label.
 */
@Composable
private fun getActionButtonTitle(currentStep: Int): String{
    return when(currentStep){
        VirtualCardTypeStep.STEP_ID -> stringResource(R.string.calculate_fees)
        ChooseAmountAndCryptoStep.STEP_ID -> stringResource(R.string.calculate_fees)
        CalculateFeesStep.STEP_ID -> stringResource(R.string.submit)
        else -> ""
    }
}
