/*
 * The screen lists the user's offers and turns every user action on it into an
 * OffersContract.Event. OffersScreen listens for results coming back from picker and
 * create-listing screens and forwards them to the view model. It requests a refresh once, collects
 * the model's state and hands both to OffersContent. OffersContent is stateless: from that state
 * it shows snackbars, the filter bar, the create button and pull-to-refresh, and it picks the
 * empty view, the loading view or OffersList. OffersList builds the lazy column of optional
 * disclaimers, the bulk enable/disable row and one row per offer.
 */
package com.jalrivio.android.listings.offers

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisclaimerAction
import com.jalrivio.android.design.composables.Disclaimer
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.EnableDisableOfferButton
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.android.design.theme.PastelGreen
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.navigation.handleResult
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.features.listings.ui.offers.OffersContract
import com.jalrivio.shared.features.listings.ui.offers.OffersState
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.koin.compose.viewmodel.koinViewModel

/**
 * Two buttons of equal weight. Each is enabled only when pressing it would change at least one
 * offer, so an empty list leaves both disabled, because any() is false on an empty list.
 */
@Composable
fun EnableDisableOffersSection(
    modifier: Modifier = Modifier,
    onEnableAllOffersClicked: () -> Unit,
    onDisableAllOffersClicked: () -> Unit,
    offers: List<Offer>
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 4.dp)
    ) {
        // For example, with two offers that are both enabled, this button is disabled and the
        // disable-all button below is enabled.
        EnableDisableOfferButton(
            modifier = Modifier.weight(1F),
            title = stringResource(id = R.string.enable_all_offers),
            enabled = offers.any{!it.isEnabled},
            onClick = onEnableAllOffersClicked
        )
        // This is a fixed 12dp gap, and the two weighted buttons split the width that remains
        // equally.
        Spacer(modifier = Modifier.width(12.dp))
        EnableDisableOfferButton(
            modifier = Modifier.weight(1F),
            title = stringResource(id = R.string.disable_all_offers),
            enabled = offers.any{it.isEnabled},
            onClick = onDisableAllOffersClicked
        )
    }
}

/**
 * Items are emitted in a fixed order: the custodial disclaimer, the max-limit disclaimer, the bulk
 * section, then the offers. Each per-offer lambda captures its own offer, so the parent callbacks
 * receive the offer that was tapped.
 */
@Composable
private fun OffersList(
    modifier: Modifier = Modifier,
    onOfferEditClicked: (offer: Offer) -> Unit,
    onOfferChangeStatusClicked: (offer: Offer) -> Unit,
    onOfferClicked: (offer: Offer) -> Unit,
    onCustodialWarningClicked: () -> Unit,
    onEnableAllOffers: () -> Unit,
    onDisableAllOffers: () -> Unit,
    onDeleteOfferClicked: (offer: Offer) -> Unit,
    offers: List<Offer>,
    custodialWarningVisible: Boolean,
    maxLimitAdjustedWarning: Boolean
){
    LazyColumn(modifier = modifier
    ) {
        // The disclaimer's action button reports through onCustodialWarningClicked, which
        // OffersContent maps to OnCustodialWarningClicked.
        if(custodialWarningVisible){
            item {
                Disclaimer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(id = R.string.offers_custodial_warning),
                    action = DisclaimerAction(
                        text = stringResource(id = R.string.offers_custodial_action),
                        onClick = onCustodialWarningClicked
                    ))
            }
        }
        // This disclaimer takes no parameters, so a prebuilt content lambda is reused instead of
        // building one here.
        if(maxLimitAdjustedWarning){
            item(content = ComposableSingletonsOffersScreenKt.maxPriceDisclaimer)
        }
        // The bulk row is skipped for an empty list, where both of its buttons would be disabled
        // anyway.
        if(offers.isNotEmpty()) {
            item {
                EnableDisableOffersSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    onEnableAllOffersClicked = onEnableAllOffers,
                    onDisableAllOffersClicked = onDisableAllOffers,
                    offers = offers
                )
            }
        }
        // The index is ignored. No key is passed, so rows are identified by their position in the
        // list.
        itemsIndexed(offers) { _, offer: Offer ->
            OfferItem(
                offer = offer,
                onClick = {onOfferClicked(offer)},
                onEditClicked = {onOfferEditClicked(offer)},
                onChangeStatusClicked = {onOfferChangeStatusClicked(offer)},
                onDeleteOfferClicked = {onDeleteOfferClicked(offer)}
            )
        }
    }
}

/**
 * Renders offersContentPreview inside PreviewTheme in the default UI mode.
 */
@Preview
@Composable
fun OffersPreview() {
    PreviewTheme {
        ComposableSingletonsOffersScreenKt.offersContentPreview()
    }
}

/**
 * Same as OffersPreview but uses offersContentAltPreview with UI_MODE_NIGHT_YES.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun OffersPreviewDark() {
    PreviewTheme {
        ComposableSingletonsOffersScreenKt.offersContentAltPreview()
    }
}

/**
 * Renders emptyOffersContentPreview inside PreviewTheme in the default UI mode.
 */
@Preview
@Composable
fun OffersEmptyPreview() {
    PreviewTheme {
        ComposableSingletonsOffersScreenKt.emptyOffersContentPreview()
    }
}

/**
 * Night-mode counterpart using emptyOffersContentAltPreview.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun OffersEmptyPreviewDark() {
    PreviewTheme {
        ComposableSingletonsOffersScreenKt.emptyOffersContentAltPreview()
    }
}

/**
 * Entry point for the navigation destination, with the model supplied by Koin unless a caller
 * passes one. Each result handler is keyed by a string that must match the key the sending screen
 * uses. Otherwise the result is never delivered and the matching filter or listing update never
 * reaches the model.
 */
@Composable
fun OffersScreen(entry: NavBackStackEntry, model: OffersViewModel = koinViewModel()) {
    // The crypto picker's result feeds the same OnCryptoSelected event that the filter bar sends
    // with null to clear the filter.
    entry.handleResult<CryptoPickerArgument>("result-handle-selected-crypto") {
        model.onEvent(OffersContract.Event.OnCryptoSelected(it.crypto))
    }
    entry.handleResult<PaymentMethodPickerArgument>("result-handle-selected-payment-method") {
        model.onEvent(OffersContract.Event.OnPaymentMethodSelected(it.paymentMethod))
    }
    // The create-listing outcome is stored by the model as createListingState, which OffersContent
    // reads to pick a success snackbar.
    entry.handleResult<CreateListingOutput>("result-handle-create-listing") {
        model.onEvent(OffersContract.Event.OnCreateListingUpdated(it.state))
    }
    entry.handleResult<CurrencyPickerArgument>("result-handle-selected-currency") {
        model.onEvent(OffersContract.Event.OnFilterCurrencySelected(it.currency))
    }
    // The offer-state picker's result becomes OnOffersFilterSelected, the event the filter bar
    // sends with null to clear it.
    entry.handleResult<OffersStatePickerArgument>("result-handle-selected-trade-state") {
        model.onEvent(OffersContract.Event.OnOffersFilterSelected(it.offersState))
    }

    JalriVioTheme {
        // Each new state the model emits is read here and triggers recomposition of OffersContent.
        val state by model.startCollecting()

        // With Unit as the key, the effect runs once each time this composable enters composition
        // and not on later recompositions, so offers are reloaded on entry but not on every state
        // change.
        LaunchedEffect(Unit) {
            model.onEvent(OffersContract.Event.OnRefresh)
        }

        // Passing the method reference routes every UI event straight into the model.
        OffersContent(state, model::onEvent)
    }
}

/**
 * Takes plain state and an event callback, which lets previews drive it without a view model.
 */
@Composable
internal fun OffersContent(
    state: OffersContract.State,
    onEvent: (OffersContract.Event) -> Unit
) {
    // The host is remembered across recompositions and shared by the error and success snackbars
    // below, as well as by the Scaffold's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }
    // The indicator's refreshing flag follows state.isRefreshing() each time this recomposes.
    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing())

    // Copying the value into a local makes the smart cast to OffersState.Error possible. Without
    // it, a property read through state could not be smart-cast.
    val offersState = state.offersState
    // The error snackbar stays up indefinitely with a retry label. Its action sends OnRefresh
    // through the snackbar host set in the Scaffold.
    if (offersState is OffersState.Error) {
        DisplayErrorM3(
            error = offersState.throwable,
            snackbarHostState = snackbarHostState,
            actionLabel = stringResource(id = R.string.retry),
            duration = SnackbarDuration.Indefinite
        )
    }

    // Only EDITED and CREATED show a message, and any other value shows nothing. createdAt is
    // passed as the key for both.
    when (state.createListingState.value) {
        CreateListingState.EDITED -> DisplaySuccessM3(
            text = stringResource(id = R.string.listing_updated_successfully),
            snackbarHostState = snackbarHostState,
            key = state.createListingState.createdAt
        )
        CreateListingState.CREATED -> DisplaySuccessM3(
            text = stringResource(id = R.string.listing_created),
            snackbarHostState = snackbarHostState,
            key = state.createListingState.createdAt
        )
        else -> Unit
    }

    (state.offersState as? OffersState.Success)?.result?.changeStatusSuccessMsg?.let{ successMsg ->
        DisplaySuccessM3(
            text = successMsg,
            snackbarHostState = snackbarHostState,
            key = successMsg
        )
    }

    // The top bar holds the filters, the floating button starts listing creation, and the content
    // area combines pull-to-refresh with the three content states.
    Scaffold(
        topBar = {
            OffersFiltersBar(
                filterState = state.filterState,
                onSearchTermUpdated = { onEvent(OffersContract.Event.OnSearchTermSubmitted(it)) },
                onExpandToggled = { onEvent(OffersContract.Event.OnFiltersExpandToggled) },
                onCryptoClicked = { selected ->
                    if (selected) {
                        // Tapping a chip that is already selected clears that filter by sending
                        // null. Tapping an unselected chip opens the crypto picker, whose answer
                        // returns through the result-handle-selected-crypto handler in
                        // OffersScreen.
                        onEvent(OffersContract.Event.OnCryptoSelected(null))
                    } else {
                        onEvent(OffersContract.Event.OnCryptoSelectClicked)
                    }
                },
                onPaymentMethodClicked = { selected ->
                    if (selected) {
                        // Same pattern: a selected chip is cleared, otherwise the payment-method
                        // picker opens and its answer returns via
                        // result-handle-selected-payment-method.
                        onEvent(OffersContract.Event.OnPaymentMethodSelected(null))
                    } else {
                        onEvent(OffersContract.Event.OnPaymentMethodSelectClicked)
                    }
                },
                onTradeTypeSelected = { type -> onEvent(OffersContract.Event.OnTradeTypeSelected(type)) },
                onCurrencyClicked = { selected ->
                    if (selected) {
                        // A selected currency is cleared, otherwise the currency picker opens and
                        // its answer returns via result-handle-selected-currency.
                        onEvent(OffersContract.Event.OnFilterCurrencySelected(null))
                    } else {
                        onEvent(OffersContract.Event.OnFilterCurrencyClicked)
                    }
                },
                onFilterActiveChanged = { active -> onEvent(OffersContract.Event.OnFilterActiveChanged(active)) },
                onFilterEnabledDisabledChanged = { enabled ->
                    onEvent(OffersContract.Event.OnFilterEnabledDisabledChanged(enabled))
                },
                onOfferFilterStateClicked = { selected ->
                    if (selected) {
                        // A selected offer-state filter is cleared, otherwise the picker opens and
                        // its answer returns via result-handle-selected-trade-state.
                        onEvent(OffersContract.Event.OnOffersFilterSelected(null))
                    } else {
                        onEvent(OffersContract.Event.OnOffersFiltersClicked)
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { onEvent(OffersContract.Event.OnCreateListingClicked) },
                shape = CircleShape,
                containerColor = PastelGreen
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        },
        // The snackbar action reloads the offers
        snackbarHost = {
            BtvSnackBarHostM3(snackBarHostState = snackbarHostState) { onEvent(OffersContract.Event.OnRefresh) }
        },
        containerColor = Gray_BlackCyprus,
    ) { paddingValues ->
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { onEvent(OffersContract.Event.OnRefresh) },
            indicatorPadding = paddingValues,
            indicator = { refreshState, trigger ->
                SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = trigger)
            }
        ) {
            // The Box takes the Scaffold padding itself, while the refresh indicator gets the same
            // padding separately through indicatorPadding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // The empty and loading views are centred overlays whose visibility comes from
                // state.isEmpty() and state.isLoading().
                FadeVisibility(modifier = Modifier.align(Alignment.Center), visible = state.isEmpty(), content = ComposableSingletonsOffersScreenKt.noOffersContent)
                FadeVisibility(modifier = Modifier.align(Alignment.Center), visible = state.isLoading(), content = ComposableSingletonsOffersScreenKt.loadingIndicator)
                // The list is shown only when the state is neither loading nor empty. It renders
                // visibleOffers, and each of its callbacks becomes a model event; the bulk buttons
                // send OnAllOffersChangeStatus with true or false.
                FadeVisibility(visible = !state.isLoading() && !state.isEmpty()) {
                    OffersList(
                        modifier = Modifier.fillMaxSize(),
                        onOfferEditClicked = { onEvent(OffersContract.Event.OnOfferEditClicked(it)) },
                        onOfferChangeStatusClicked = { onEvent(OffersContract.Event.OnOfferChangeStatusClicked(it)) },
                        onOfferClicked = { onEvent(OffersContract.Event.OnOfferClicked(it)) },
                        onCustodialWarningClicked = { onEvent(OffersContract.Event.OnCustodialWarningClicked) },
                        onEnableAllOffers = { onEvent(OffersContract.Event.OnAllOffersChangeStatus(true)) },
                        onDisableAllOffers = { onEvent(OffersContract.Event.OnAllOffersChangeStatus(false)) },
                        onDeleteOfferClicked = { onEvent(OffersContract.Event.OnDeleteOfferClicked(it)) },
                        offers = state.visibleOffers,
                        custodialWarningVisible = state.isCustodialWarningVisible(),
                        maxLimitAdjustedWarning = state.maxLimitAdjustedWarning
                    )
                }
            }
        }
    }
}
