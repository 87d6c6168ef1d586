/*
 * Runs the create and edit listing wizard on top of CreateListingViewModel, which is injected with
 * the navigation input. Picker screens hand their choices back on the back stack entry, and each
 * choice is forwarded to the view model as the matching event. The view model's State is collected
 * and drawn by CreateListingContent, and every user action comes back through the same onEvent.
 * The step shown, the button states and the error snackbar all come from that one State value.
 */
package com.jalrivio.android.listings.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.listings.create.steps.ChooseCoinStep
import com.jalrivio.android.listings.create.steps.DescriptionStep
import com.jalrivio.android.listings.create.steps.FeesStep
import com.jalrivio.android.listings.create.steps.PriceRateStep
import com.jalrivio.android.navigation.handleResult
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.features.listings.ui.create.ActionState
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.Event
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.State
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel
import com.jalrivio.shared.features.listings.ui.create.Mode
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The create/edit listing wizard. The pickers it opens hand their choice back on this entry under
 * their result keys; each one reaches the view model as the matching event.
 */
@Composable
fun CreateListingScreen(
    entry: NavBackStackEntry,
    input: CreateListingInput,
    viewModel: CreateListingViewModel = koinViewModel { parametersOf(input) },
) {
    // Each key must match the one the picker writes its result under, or the choice never reaches
    // the view model.
    entry.handleResult<ListingTypePickerArgument>("result-handle-selected-listing-type") {
        viewModel.onEvent(Event.OnListingTypeSelected(it.listingType))
    }
    entry.handleResult<CryptoPickerArgument>("result-handle-selected-crypto") {
        viewModel.onEvent(Event.OnCryptoSelected(it.crypto))
    }
    entry.handleResult<CurrencyPickerArgument>("result-handle-selected-currency") {
        viewModel.onEvent(Event.OnCurrencySelected(it.currency))
    }
    entry.handleResult<PaymentMethodPickerArgument>("result-handle-selected-payment-method") {
        viewModel.onEvent(Event.OnPaymentMethodSelected(it.paymentMethod))
    }
    // A single-country result becomes OnCountrySelected, while the multi-country result below
    // becomes OnBlockCountriesSelected.
    entry.handleResult<CountriesPickerArgument>("result-handle-selected-country") {
        viewModel.onEvent(Event.OnCountrySelected(it.country))
    }
    entry.handleResult<MultipleCountriesPickerArgument>("result-handle-selected-countries") {
        viewModel.onEvent(Event.OnBlockCountriesSelected(it.countries))
    }

    // State is read through the delegate, so each new State from the view model recomposes the
    // content below.
    val state by viewModel.startCollecting()
    JalriVioTheme {
        // Passing the method reference keeps CreateListingContent free of the view model, so it
        // can be driven by any State and event sink.
        CreateListingContent(state, viewModel::onEvent)
    }
}

/**
 * One step of the wizard at a time (coin, price and limits, fees, description) between the title
 * bar and the previous/next row; the last step's next button submits.
 */
@Composable
fun CreateListingContent(
    state: State,
    onEvent: (Event) -> Unit,
) {
    // Remembered so the same host survives recomposition, and it is shared with the error display,
    // the snackbar host and the fee and description steps.
    val snackbarHostState = remember { SnackbarHostState() }

    (state.actionState as? ActionState.Error)?.also {
        // Indefinite keeps the error up until it is handled. The retry label pairs with the host's
        // action callback below, which sends OnRetryFromError.
        DisplayErrorM3(
            error = it.error,
            snackbarHostState = snackbarHostState,
            actionLabel = stringResource(R.string.retry),
            duration = SnackbarDuration.Indefinite,
        )
    }

    // The Scaffold's inner padding is applied to the content Box, so steps never draw under the
    // title bar or the button row.
    Scaffold(
        topBar = {
            TitleAppBar(
                title = if (state.mode is Mode.Edit) stringResource(R.string.edit) else stringResource(R.string.no_listings_action),
                onBackClicked = { onEvent(Event.OnBackClicked) },
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState) { onEvent(Event.OnRetryFromError) }
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The previous button is shown only when isPrevVisible is true, and its click
                // sends OnPrevClicked.
                if (state.isPrevVisible) {
                    TextButton(onClick = { onEvent(Event.OnPrevClicked) }) { previousButtonContent() }
                } else {
                    // With SpaceBetween, a lone child sits at the start, so this empty Box takes
                    // the first slot and keeps the next button at the end.
                    Box {}
                }
                // A disabled button takes no clicks, and while isNextLoading is true it shows
                // loadingContent instead of its label.
                RoundedButton(
                    onClick = { onEvent(Event.OnNextClicked) },
                    enabled = state.isNextAllowed,
                    loading = state.isNextLoading,
                    contentPadding = ButtonDefaults.ContentPadding,
                    loadingContent = { loadingButtonContent() },
                ) {
                    // Only the label changes here; both labels send the same OnNextClicked, and
                    // the view model decides what it does.
                    if (state.isEditingDescription) submitButtonContent() else nextButtonContent()
                }
            }
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // While the mode is loading, a centred spinner replaces every step, but the bottom bar
            // stays on screen.
            if (state.mode.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                val contentPadding = PaddingValues(16.dp)
                // The flags are checked in order and the first true one wins, so with
                // isChoosingCoin and isEditingRate both true, ChooseCoinStep is shown. With none
                // true, DescriptionStep is shown.
                when {
                    // Selection clicks only ask the view model to open a picker, and the picked
                    // values return through the handleResult blocks above.
                    state.isChoosingCoin -> ChooseCoinStep(
                        contentPadding = contentPadding,
                        state = state,
                        onListingTypeSelected = { onEvent(Event.OnListingTypeSelected(it)) },
                        onCryptoSelectionClicked = { onEvent(Event.OnCryptoSelectionClicked) },
                        onCurrencySelectionClicked = { onEvent(Event.OnCurrencySelectionClicked) },
                        onPaymentMethodSelectionClicked = { onEvent(Event.OnPaymentMethodSelectionClicked) },
                        onLocationTyped = { onEvent(Event.OnLocationTyped(it)) },
                        onBlockCountriesSelectionClicked = { onEvent(Event.OnBlockCountriesSelectionClicked) },
                        onRemoveCountryClicked = { onEvent(Event.OnRemoveBlockedCountry(it)) },
                    )
                    // Typed text is sent as is, and parsing or validation is left to the view
                    // model's handling of these events.
                    state.isEditingRate -> PriceRateStep(
                        contentPadding = contentPadding,
                        state = state,
                        onMarginTyped = { onEvent(Event.OnMarginTyped(it)) },
                        onUpdatePriceAutomaticallyChecked = { onEvent(Event.OnUpdatePriceAutomaticallyChecked(it)) },
                        onMinTyped = { onEvent(Event.OnMinAmountTyped(it)) },
                        onMaxTyped = { onEvent(Event.OnMaxAmountTyped(it)) },
                        onPaymentWindowTyped = { onEvent(Event.OnPaymentWindowTyped(it)) },
                        onMarginRateSwapClick = { onEvent(Event.OnMarginRateSwapClicked) },
                    )
                    // Fee-load errors go to the same snackbarHostState as action errors, so both
                    // appear in this screen's host.
                    state.isEditingFees -> FeesStep(
                        paddingValues = contentPadding,
                        snackbarHostState = snackbarHostState,
                        state = state,
                        onFeeSelected = { onEvent(Event.OnFeeSelected(it)) },
                    )
                    else -> DescriptionStep(
                        paddingValues = contentPadding,
                        snackbarHostState = snackbarHostState,
                        state = state,
                        onDescriptionTyped = { onEvent(Event.OnDescriptionTyped(it)) },
                        onAutomaticMsgTyped = { onEvent(Event.OnAutomaticTradeMsgTyped(it)) },
                        onTagCheckChanged = { tag, checked -> onEvent(Event.OnTagCheckChanged(tag, checked)) },
                    )
                }
            }
        }
    }
}
