/*
 * Renders the two-step flow for loading money onto a virtual card or unloading money from it,
 * driven by a Koin-provided ViewModel built from the navigation argument. The screen collects the
 * ViewModel state and hands it to a stateless content composable, which sends every user action
 * back as a contract event. A crypto chosen on a picker screen comes back as a JSON string in the
 * back-stack entry's saved state. HandleResult observes that key while the screen is composed and
 * turns each result into an OnCryptoSelected event. System back, the top-bar arrow and the Prev
 * button all send OnBackClicked, so the ViewModel decides whether to step back or leave.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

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
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.lifecycle.LifecycleOwner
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
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.PrevButton
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStep
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadFeesStep
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.LoadUnloadCalculateFeesStepData
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.LoadUnloadChooseAmountAndCryptoStepData
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.LoadUnloadState
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Entry composable for the flow. By default the model is resolved by Koin with parameters built
 * from the navigation argument. Callers such as tests can pass their own model instead.
 */
@Composable
fun VirtualCardLoadUnloadMoneyScreen(
    entry: NavBackStackEntry,
    loadUnloadMoneyArgument: GoToLoadUnloadMoneyVirtualCardArgument,
    model: VirtualCardLoadUnloadMoneyViewModel = koinViewModel(
        parameters = { parametersFor(loadUnloadMoneyArgument) },
    )
) {
    // With this owner, LiveData delivers results only while the owner is at least started, and it
    // drops the observer once the owner is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current

    /** Register single result that can be obtained only once */
    entry.HandleResult<CryptoPickerArgument>(
        key = "result-handle-selected-crypto",
        lifecycleOwner = lifecycleOwner,
        onUpdate = { pickerResult ->
            pickerResult.crypto?.let { crypto ->
                model.onEvent(
                    VirtualCardLoadUnloadMoneyContract.Event.OnCryptoSelected(
                        crypto = crypto,
                    )
                )
            }
        },
    )

    // Only the current state value is passed down, so the content composable never calls the
    // ViewModel directly and can be previewed with a plain state and callback.
    val state = model.startCollecting()
    JalriVioTheme {
        VirtualCardLoadUnloadMoneyContent(
            state = state.value,
            onEvent = { model.onEvent(it) },
        )
    }
}

/**
 * DisposableEffect is keyed on key and lifecycleOwner. If either changes, the old registration is
 * disposed through HandleResultDisposable and a new observer is registered. Leaving composition
 * also removes the observer.
 */
@Composable
private fun <T> NavBackStackEntry.HandleResult(
    key: String,
    lifecycleOwner: LifecycleOwner,
    onUpdate: (CryptoPickerArgument) -> Unit
) =
    DisposableEffect(key, lifecycleOwner) {
        // The observer keeps the entry and key so it can write null back after delivering. Without
        // that, LiveData would hand the last result again to any new observer, for example after
        // recomposition with new keys.
        val observer = HandleResultObserver<T>(
            onUpdate = onUpdate,
            entry = this@HandleResult,
            key = key,
        )
        this@HandleResult.savedStateHandle
            .getLiveData<String?>(key)
            .observe(lifecycleOwner, observer)
        // Returned as the effect result. Its dispose removes exactly this observer instance from
        // the LiveData for the same key.
        HandleResultDisposable(
            entry = this@HandleResult,
            key = key,
            observer = observer
        )
    }

/**
 * Passes the virtual card, the load flag and the balances to the ViewModel's Koin definition, in
 * that order.
 */
private fun parametersFor(
    argument: GoToLoadUnloadMoneyVirtualCardArgument
): ParametersHolder =
    parametersOf(argument.virtualCard, argument.loadMoney, argument.balances)

/**
 * Header drawn over the step content. It shows a "step N of M" label and a title chosen from the
 * current step id.
 */
@Composable
private fun StepTitle(
    modifier: Modifier = Modifier,
    state: VirtualCardLoadUnloadMoneyContract.State,
) {
    // The gradient stays solid up to 90% of the header height and fades to transparent over the
    // last 10%.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    0.0f to Alabaster_Black,
                    0.9f to Alabaster_Black,
                    1.0f to Color.Transparent,
                ),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .padding(24.dp)
    ) {
        // currentStep is zero-based, hence the +1. With currentStep 0 and totalSteps 2, the step
        // string is formatted with 1 and 2.
        M3Text(
            text = stringResource(
                R.string.step,
                state.currentStep + 1,
                state.totalSteps,
            ),
            color = DeYork_ProgressGreen,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(6.dp))

        // The first step's title depends on whether the action loads or unloads money. The fees
        // step has a fixed title, and any other step id shows an empty title.
        M3Text(
            text = when {
                state.currentStep == LoadUnloadChooseAmountAndCryptoStepData.STEP_ID -> {
                    if (state.isLoadMoneyAction)
                        stringResource(R.string.virtual_card_load_money)
                    else
                        stringResource(R.string.virtual_card_unload_money)
                }

                state.currentStep == LoadUnloadCalculateFeesStepData.STEP_ID -> {
                    stringResource(R.string.calculate_fees)
                }

                else -> ""
            },
            color = ButtonCyprus,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}


@Composable
fun VirtualCardLoadUnloadMoneyContent(
    state: VirtualCardLoadUnloadMoneyContract.State,
    onEvent: (VirtualCardLoadUnloadMoneyContract.Event) -> Unit,
) {
    // One remembered host is shared by the error and success snackbars, so both survive
    // recomposition and appear in the Scaffold's snackbar slot.
    val snackbarState = remember { SnackbarHostState() }
    // Set to false by every back action and back to true by the next button.
    val showNavigation = remember { mutableStateOf(true) }

    // Error and success are checked in separate when blocks on the same loadUnloadState. Each
    // shows its own snackbar, and every other state shows nothing.
    when (val loadUnloadState = state.loadUnloadState) {
        is LoadUnloadState.Error -> {
            DisplayErrorM3(
                error = loadUnloadState.throwable,
                snackbarHostState = snackbarState,
                duration = SnackbarDuration.Short,
            )
        }

        else -> {}
    }

    when (val loadUnloadState = state.loadUnloadState) {
        is LoadUnloadState.Success -> {
            DisplaySuccessM3(
                text = loadUnloadState.msg,
                snackbarHostState = snackbarState,
            )
        }

        else -> {}
    }

    // Intercepts system back so the ViewModel decides, through OnBackClicked, whether to go back a
    // step or leave. The top-bar arrow and the Prev button go back the same way.
    val goBack = {
        showNavigation.value = false
        onEvent(VirtualCardLoadUnloadMoneyContract.Event.OnBackClicked)
    }
    // While this screen is composed, system back reaches the ViewModel through goBack instead of
    // popping the destination directly.
    BackHandler(onBack = goBack)

    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(94.dp)
                    .padding(bottom = 22.dp)
            ) {
                IconButton(
                    onClick = goBack,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopStart)
                        .size(40.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }

                // The indicator spans 40% of the bar width, centered, and receives the same
                // zero-based step and total as the header label.
                StepProgressIndicator(
                    Modifier
                        .fillMaxWidth(0.4f)
                        .align(Alignment.Center),
                    state.currentStep,
                    state.totalSteps,
                )
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Alabaster_Black)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                // Without a previous button the next button sits at the end
                horizontalArrangement = if (!state.isPrevVisible) Arrangement.End else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (state.isPrevVisible) {
                    PrevButton(
                        onClick = goBack,
                    )
                }

                // Next sets showNavigation to true before sending OnNextStep, the opposite of
                // goBack, so the step change that follows is animated as a forward move. The
                // button is disabled while isNextAllowed is false and shows a spinner while the
                // action is loading.
                RoundedButton(
                    modifier = Modifier.widthIn(min = 135.dp),
                    onClick = { showNavigation.value = true; onEvent(VirtualCardLoadUnloadMoneyContract.Event.OnNextStep) },
                    enabled = state.isNextAllowed,
                    loading = state.isButtonActionLoading,
                    loadingContent = { CircularProgressIndicator() },
                ) {
                    // The label follows the step. On the amount-and-crypto step it leads to fee
                    // calculation, and on the fees step it submits.
                    M3Text(
                        text = getActionButtonTitle(state.currentStep),
                        color = White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        tint = White,
                    )
                }
            }
        },
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarState)
        },
        containerColor = Mercury_BlackCyprus,
    ) { paddingValues ->
        Box(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(Alabaster_Black, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            StepTitle(state = state)

            // The 92dp top padding leaves room for the StepTitle header drawn at the top of the
            // same Box. Both steps share this padding.
            val contentPadding = PaddingValues(start = 24.dp, top = 92.dp, end = 24.dp, bottom = 8.dp)

            // The visibility flags from state decide which step is shown. showNavigation.value
            // tells each animation whether the last action was next (true) or back (false).
            SlideAnimated(state.isChooseAmountAndCryptoStepVisible, showNavigation.value) {
                LoadUnloadChooseAmountAndCryptoStep(
                    state = state,
                    onEvent = onEvent,
                    contentPadding,
                )
            }

            SlideAnimated(state.isCalculateFeesStepVisible, showNavigation.value) {
                LoadUnloadFeesStep(
                    state = state,
                    onEvent = onEvent,
                    contentPadding,
                )
            }
        }
    }
}

/**
 * Maps a step id to the action button label. Ids other than the two known steps give an empty
 * label, matching the StepTitle fallback.
 */
@Composable
private fun getActionButtonTitle(currentStep: Int): String =
    when (currentStep) {
        LoadUnloadChooseAmountAndCryptoStepData.STEP_ID -> stringResource(R.string.calculate_fees)
        LoadUnloadCalculateFeesStepData.STEP_ID -> stringResource(R.string.submit)
        else -> ""
    }
