/*
 * Renders the swap tab and connects it to a SwapViewModel. SwapScreen gets the view model from
 * Koin, seeded with the balance's crypto. It takes crypto-picker results passed back as JSON
 * through the back-stack entry's saved state, and it forwards the entry's resume and stop events
 * to the view model. It then collects the view model's state and hands it to SwapContent.
 * SwapContent draws the form, the recent swaps, the error or success snackbars and the
 * confirmation dialog, and sends each user action back as a SwapContract.Event.
 */
package com.jalrivio.android.trade

import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialog
import com.jalrivio.android.trade.composables.swapActivity.SwapTransactionItem
import com.jalrivio.android.trade.composables.swapForm.SwapForm
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.features.swap.ui.SwapContract
import com.jalrivio.shared.features.swap.ui.SwapState
import com.jalrivio.shared.features.swap.ui.SwapViewModel
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The swap tab's title bar; the screen has no back action. */
@Composable
private fun SwapTopBar() {
    TitleAppBar(title = stringResource(R.string.swap), onBackClicked = {}, showBackButton = false)
}

/**
 * Draws everything from state alone and reports interactions only through onEvent, so any change
 * to what is shown must come back from the view model as a new state.
 */
@Composable
fun SwapContent(state: SwapContract.State,
                      balance: Balance?,
                      onEvent: (SwapContract.Event) -> Unit)
{
    // The host is remembered so the same instance survives recomposition; the error and success
    // composables post to it and the Scaffold displays it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Only Error and Success produce a snackbar; every other swap state shows nothing.
    when(state.swapState){
        is SwapState.Error -> DisplayErrorM3(
            error = state.swapState.throwable,
            duration = SnackbarDuration.Short,
            snackbarHostState = snackbarHostState
        )
        is SwapState.Success -> DisplaySuccessM3(
            text = state.swapState.msg,
            duration = SnackbarDuration.Short,
            snackbarHostState = snackbarHostState
        )
        else -> {}
    }

    Scaffold(
        topBar = { SwapTopBar() },
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState) {
            }
        },
        containerColor = Gray_BlackCyprus,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            LazyColumn{

                item {
                    SwapForm(
                        state =  state,
                        onEvent = onEvent
                    )
                }

                // The activity header and the transaction rows are added only when there is at
                // least one transaction, so an empty history shows just the form.
                if(state.swapTransactions.isNotEmpty()){
                    item {
                        LatestActivityItem()
                    }
                items(state.swapTransactions) { transaction ->
                    SwapTransactionItem(transaction) {
                    }
                }}
            }

            /** Swap confirmation modal */
            if (state.showFinalizeSwapModal) {
                    // The dialog is drawn over the list inside the same Box. Confirming sends
                    // OnSwapSubmit and dismissing sends OnSwapFinalizeDismiss; the dialog closes
                    // only once the view model clears showFinalizeSwapModal.
                    ConfirmSwapDialog(
                        state,
                        onSwapConfirm = { onEvent(SwapContract.Event.OnSwapSubmit) },
                        onDismissRequest = { onEvent(SwapContract.Event.OnSwapFinalizeDismiss) },
                    )
            }
        }
    }
}

/**
 * The default view model is resolved through Koin with balance?.crypto as its parameter, so a null
 * balance passes null.
 */
@Composable
fun SwapScreen(
    entry : NavBackStackEntry,
    balance: Balance?,
    vm: SwapViewModel = koinViewModel<SwapViewModel>(parameters = {
        parametersOf(balance?.crypto)
    })
) {

        // react when a result is set
    val onUpdate = { cP: CryptoPickerArgument ->
     if(cP.isSource){
      // isSource chooses which side of the pair the picked crypto fills: true sets the source,
      // false sets the target.
      vm.onEvent(SwapContract.Event.OnSwapCryptoSourceSelected(cP.crypto))
     }else{
         vm.onEvent(SwapContract.Event.OnSwapCryptoTargetSelected(cP.crypto))

     }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The picker result arrives as a JSON string under this key; the effect is restarted if the
    // lifecycle owner changes.
    DisposableEffect("result-handle-selected-crypto", lifecycleOwner) {
        val observer = Observer<String?> { result ->
            result?.let {
                // After the value is handled, the key is reset to null so the same pick is not
                // applied again on a later delivery; the resulting null emission is skipped by the
                // let.
                onUpdate(Json.decodeFromString<CryptoPickerArgument>(result))
                // release data
                entry.savedStateHandle.set<String>("result-handle-selected-crypto", null)
            }
        }

        entry.savedStateHandle.getLiveData<String>("result-handle-selected-crypto").observe(lifecycleOwner, observer)

        onDispose {
            // Removing the observer on dispose stops a closure over an old onUpdate from firing
            // once the screen has left composition.
            entry.savedStateHandle.getLiveData<String>("result-handle-selected-crypto").removeObserver(observer)
        }
    }

    val lifecycle = entry.lifecycle
    // Keyed on the navigation entry's lifecycle rather than the composition's, so these events
    // follow the entry's visibility in the back stack.
    DisposableEffect(lifecycle) {
        val observer = object: LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                Log.d("SwapScreen","Lifecycle event: $event")
                when (event){
                    Lifecycle.Event.ON_RESUME -> {
                        vm.onEvent(SwapContract.Event.OnScreenVisible)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // Sent on ON_STOP, so it fires whenever the screen is hidden, not only
                        // when it is destroyed.
                        vm.onEvent(SwapContract.Event.OnScreenDestroyed)
                    }
                    else -> {}
                }
            }
        }
        // addObserver replays the events up to the current state, so an entry that is already
        // resumed sends OnScreenVisible right away.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

        JalriVioTheme {
            // Reading state through the delegate recomposes SwapContent each time the collected
            // value changes.
            val state by vm.startCollecting()
            SwapContent(state, balance, vm::onEvent)
        }
}
