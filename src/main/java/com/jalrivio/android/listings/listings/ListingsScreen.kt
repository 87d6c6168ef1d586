/*
 * Builds the listings browse screen in Jetpack Compose. ListingsScreen gets an activity-scoped
 * ListingsViewModel from Koin and forwards picker results from the back stack entry to it as
 * events. It collects the view model's state and cross-fades between onboarding and the listings
 * content. ListingsContent keeps no screen state of its own: it renders ListingsContract.State as
 * a filter bar, removable filter pills, empty, loading or list views, snackbars and a payment
 * method warning dialog, and it turns user actions into events passed to onEvent. ListingsList
 * adds paging, a header with count and sorting, and a loading footer; the previews feed it canned
 * state from ListingsPreviews.
 */
package com.jalrivio.android.listings.listings

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.EmptyContent
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.withPaging
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor
import com.jalrivio.android.design.theme.Mercury
import com.jalrivio.android.design.theme.MineShaft
import com.jalrivio.android.design.theme.Orange_Warning
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_Alabaster
import com.jalrivio.android.design.theme.White_SemiAlabaster
import com.jalrivio.android.extensions.asPixels
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.listings.listings.onboarding.OnBoardingContent
import com.jalrivio.android.navigation.handleResult
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.ListingTagPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.listings.previews.ListingsPreviews
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.jalrivio.shared.features.listings.ui.listings.ListingsPagingResult
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Besides the snackbar host, this composable holds no state, so it can be driven by any State and
 * callback, as the previews do with a no-op handler.
 */
@Composable
fun ListingsContent(
    state: ListingsContract.State,
    onEvent: (ListingsContract.Event) -> Unit
) {
    // The error and success snackbars share this one host, so they queue behind each other rather
    // than overlapping; remember keeps the host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // The refresh indicator follows state.isRefreshing on each recomposition; the swipe itself
    // only sends OnRefresh, and the spinner stops only when the view model reports isRefreshing as
    // false.
    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
    val nextPagingResult = state.nextPagingResult
    // A failed next-page load shows an indefinite snackbar whose action label is the localized
    // retry string; the snackbar host below maps any label other than my offers to OnRefresh.
    if (nextPagingResult is ListingsPagingResult.Error) {
        DisplayErrorM3(
            nextPagingResult.error,
            snackbarHostState,
            stringResource(R.string.retry),
            SnackbarDuration.Indefinite
        )
    }

    // The dialog stays on screen for as long as this flag is true; its consent button sends
    // OnPaymentMethodWarningConsent, and the dialog disappears only after the state flag turns
    // false.
    if (state.isTransferWisePaymentMethodWarningVisible) {
        TransferWisePaymentMethodWarningDialog(
            onDismiss = { onEvent(ListingsContract.Event.OnPaymentMethodWarningConsent) }
        )
    }

    // Only CREATED produces a message; every other value maps to null, and no success snackbar is
    // shown.
    val createListingMessage = when (state.createListingState.value) {
        CreateListingState.CREATED -> R.string.listing_created
        else -> null
    }
    if (createListingMessage != null) {
        DisplaySuccessM3(
            stringResource(createListingMessage),
            snackbarHostState,
            stringResource(R.string.my_offers),
            SnackbarDuration.Long,
            state.createListingState.createdAt
        )
    }
    // ListingFiltersBar receives its callbacks positionally, and many of them share the same type,
    // so reordering its parameters would miswire taps without any compile error.
    Scaffold(
        containerColor = Mercury,
        topBar = {
            ListingFiltersBar(
                Modifier,
                state.filtersState,
                { onEvent(ListingsContract.Event.OnFilterTypeClicked) },
                { hasSelection ->
                    if (hasSelection) {
                        // The crypto, currency, country, payment method and tag chips all follow
                        // this rule: a tap on a chip that already has a selection clears it by
                        // sending the Selected event with null, and a tap without a selection
                        // opens the picker through the Clicked event.
                        onEvent(ListingsContract.Event.OnFilterCryptoSelected(null))
                    } else {
                        onEvent(ListingsContract.Event.OnFilterCryptoClicked)
                    }
                },
                { onEvent(ListingsContract.Event.OnFilterMoreClicked) },
                { hasSelection ->
                    if (hasSelection) {
                        onEvent(ListingsContract.Event.OnFilterCurrencySelected(null))
                    } else {
                        onEvent(ListingsContract.Event.OnFilterCurrencyClicked)
                    }
                },
                { hasSelection ->
                    if (hasSelection) {
                        onEvent(ListingsContract.Event.OnFilterCountrySelected(null))
                    } else {
                        onEvent(ListingsContract.Event.OnFilterCountryClicked)
                    }
                },
                { hasSelection ->
                    if (hasSelection) {
                        onEvent(ListingsContract.Event.OnFilterPaymentMethodSelected(null))
                    } else {
                        onEvent(ListingsContract.Event.OnFilterPaymentMethodClicked)
                    }
                },
                { onEvent(ListingsContract.Event.OnFilterSortingClicked) },
                { onEvent(ListingsContract.Event.OnFilterClearClicked) },
                { hasSelection ->
                    if (hasSelection) {
                        onEvent(ListingsContract.Event.OnFilterTagSelected(null))
                    } else {
                        onEvent(ListingsContract.Event.OnFilterTagsClicked)
                    }
                },
                { amountFilter -> onEvent(ListingsContract.Event.OnFilterAmountChanged(amountFilter)) },
                { onEvent(ListingsContract.Event.OnPopularPaymentMethodClicked(it)) },
                { onEvent(ListingsContract.Event.OnFilterPaymentMethodClicked) }
            )
        },
        snackbarHost = {
            val myOffers = stringResource(R.string.my_offers)
            BtvSnackBarHostM3(
                snackBarHostState = snackbarHostState,
                onActionClick = { label ->
                    // The success snackbar offers "my offers", the error snackbar offers a retry.
                    if (label == myOffers) {
                        // The label is compared against the localized my_offers text, so if a
                        // translation made it equal to the retry text, the retry action would open
                        // my offers instead.
                        onEvent(ListingsContract.Event.OnMyOffersClicked)
                    } else {
                        onEvent(ListingsContract.Event.OnRefresh)
                    }
                }
            )
        }
    ) { padding ->
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { onEvent(ListingsContract.Event.OnRefresh) },
            indicatorPadding = padding,
            indicator = { refreshState, triggerDistance ->
                SwipeRefreshIndicator(refreshState, triggerDistance)
            }
        ) {
            // The background is applied before the scaffold padding, so the padded area under the
            // top bar is painted too, while the content itself starts below the bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Gray_BlackCyprus)
                    .padding(padding)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The pill row appears when any payment method, country, currency, crypto or
                    // amount filter is set; the selected tag and listing type are not checked and
                    // get no pill. For example, with only an amount of "100" entered, the row
                    // holds the amount pill and the clear-all item.
                    if (!(state.filtersState.selectedPaymentMethods.isEmpty() &&
                            state.filtersState.selectedCountry == null &&
                            state.filtersState.selectedCurrency == null &&
                            state.filtersState.selectedCrypto == null &&
                            state.filtersState.amountSearchText == "")
                    ) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                        ) {
                            if (state.filtersState.selectedPaymentMethods.isNotEmpty()) {
                                // Each selected payment method gets its own pill, and removing one
                                // sends OnFilterClearPaymentMethod for that method only, leaving
                                // the others selected.
                                items(state.filtersState.selectedPaymentMethods) { paymentMethod ->
                                    PaymentMethodFilterPillItem(paymentMethod) {
                                        onEvent(ListingsContract.Event.OnFilterClearPaymentMethod(it))
                                    }
                                }
                            }
                            // The currency, country and crypto pills clear their filter with the
                            // same null Selected events that the top bar chips send.
                            state.filtersState.selectedCurrency?.let { currency ->
                                item {
                                    CurrencyFilterPillItem(currency) {
                                        onEvent(ListingsContract.Event.OnFilterCurrencySelected(null))
                                    }
                                }
                            }
                            state.filtersState.selectedCountry?.let { country ->
                                item {
                                    CountryFilterPillItem(country) {
                                        onEvent(ListingsContract.Event.OnFilterCountrySelected(null))
                                    }
                                }
                            }
                            state.filtersState.selectedCrypto?.let { crypto ->
                                item {
                                    CryptoFilterPillItem(crypto) {
                                        onEvent(ListingsContract.Event.OnFilterCryptoSelected(null))
                                    }
                                }
                            }
                            // An empty string is the value that means no amount filter, both in
                            // this check and in the row condition above, so clearing the pill
                            // sends OnFilterAmountChanged with an empty string.
                            if (state.filtersState.amountSearchText != "") {
                                item {
                                    AmountFilterPillItem(state.filtersState.amountSearchText) {
                                        onEvent(ListingsContract.Event.OnFilterAmountChanged(""))
                                    }
                                }
                            }
                            // Whenever the row is shown, the clear-all item always sits at its end
                            // and sends a single event for all pills.
                            item {
                                PaymentMethodFilterClearItem {
                                    onEvent(ListingsContract.Event.OnFilterClearAllFilterPills)
                                }
                            }
                        }
                    }
                    // The three views overlap in one Box and fade on their own. The list shows
                    // only when the state is neither empty nor loading; if isEmpty and isLoading
                    // were both true, the empty content and the spinner would both be visible,
                    // centered on top of each other.
                    Box(modifier = Modifier.fillMaxSize()) {
                        FadeVisibility(Modifier.align(Alignment.Center), state.isEmpty) {
                            EmptyContent(
                                Modifier,
                                painterResource(R.drawable.ic_no_results),
                                stringResource(R.string.no_listings_title),
                                stringResource(R.string.no_listings_message),
                                stringResource(R.string.no_listings_action)
                            ) {
                                onEvent(ListingsContract.Event.OnListingCreateClicked)
                            }
                        }
                        FadeVisibility(Modifier.align(Alignment.Center), state.isLoading) {
                            ActivityIndicator()
                        }
                        FadeVisibility(Modifier, !state.isEmpty && !state.isLoading) {
                            ListingsList(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                onListingClick = { listing ->
                                    onEvent(ListingsContract.Event.OnListingClicked(listing))
                                },
                                onNextPageRequested = { onEvent(ListingsContract.Event.OnNextPageRequested) },
                                onPaymentMethodClear = {
                                    onEvent(ListingsContract.Event.OnFilterClearPaymentMethod(it))
                                },
                                onSortingClick = { onEvent(ListingsContract.Event.OnFilterSortingClicked) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The view model is stored in the activity's ViewModelStore under a fixed key, so every entry of
 * this destination shares one instance, and its state outlives leaving the screen. The parameters
 * lambda only takes effect when that instance is first created. Casting LocalActivity to
 * ComponentActivity throws if the screen is hosted without one.
 */
@Composable
fun ListingsScreen(
    entry: NavBackStackEntry,
    viewModel: ListingsViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as ComponentActivity,
        key = "ListingsViewModel"
    ) { parametersOf(ListingsRoute.argument(entry.arguments)) }
) {
    // Picker results arrive through the back stack entry's saved state and are consumed once.
    val onListingTypeSelected: (ListingTypePickerArgument) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnFilterTypeSelected(it.listingType))
    }
    // Each handleResult call reads the result saved under its key string, so the key must match
    // the one the matching picker writes, or the selection never arrives.
    entry.handleResult("result-handle-selected-listing-type", onListingTypeSelected)

    val onListingTagSelected: (ListingTagPickerArgument) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnFilterTagSelected(it.tag))
    }
    entry.handleResult("result-handle-selected-listing-tag", onListingTagSelected)

    val onCryptoSelected: (CryptoPickerArgument) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnFilterCryptoSelected(it.crypto))
    }
    entry.handleResult("result-handle-selected-crypto", onCryptoSelected)

    val onPaymentMethodSelected: (PaymentMethodPickerArgument) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnFilterPaymentMethodSelected(it.paymentMethod))
    }
    entry.handleResult("result-handle-selected-payment-method", onPaymentMethodSelected)

    val onCurrencySelected: (CurrencyPickerArgument) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnFilterCurrencySelected(it.currency))
    }
    entry.handleResult("result-handle-selected-currency", onCurrencySelected)

    val onSortingSelected: (SortingPickerArgument) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnFilterSortingSelected(it.sorting))
    }
    entry.handleResult("result-handle-selected-sorting", onSortingSelected)

    // A country result carrying a null country is ignored rather than forwarded, so this picker
    // can never clear the country filter; only the chip or the pill can do that.
    val onCountrySelected: (CountriesPickerArgument) -> Unit = { result ->
        result.country?.let { country ->
            viewModel.onEvent(ListingsContract.Event.OnFilterCountrySelected(country))
        }
    }
    entry.handleResult("result-handle-selected-country", onCountrySelected)

    // This forwards the creation outcome; once createListingState holds CREATED, ListingsContent
    // shows the success snackbar with its my offers action.
    val onListingCreated: (CreateListingOutput) -> Unit = {
        viewModel.onEvent(ListingsContract.Event.OnListingCreateResult(it.state))
    }
    entry.handleResult("result-handle-create-listing", onListingCreated)

    // While this screen is composed, a system back press no longer pops the destination on its
    // own; only OnBackClicked is sent, and the view model decides what happens.
    BackHandler {
        viewModel.onEvent(ListingsContract.Event.OnBackClicked)
    }
    JalriVioTheme {
        // The state is read once inside the theme, so the onboarding and listings branches render
        // from the same value.
        val state by viewModel.startCollecting()
        val isOnBoardingVisible = state.onBoardingState.isVisible
        // The two AnimatedVisibility blocks use opposite conditions, so a change of isVisible
        // cross-fades them, and both stay composed while the fade runs.
        AnimatedVisibility(
            visible = isOnBoardingVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            OnBoardingContent(state, viewModel::onEvent)
        }
        AnimatedVisibility(
            visible = !isOnBoardingVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ListingsContent(state, viewModel::onEvent)
        }
    }
}

/**
 * The previews use canned state from ListingsPreviews and a no-op event handler, so taps in them
 * do nothing.
 */
@Preview
@Composable
fun ListingsPreview() {
    PreviewTheme {
        ListingsContent(ListingsPreviews.listingsScreen(), {})
    }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun ListingsPreviewDark() {
    PreviewTheme {
        ListingsContent(ListingsPreviews.listingsScreen(), {})
    }
}

@Preview
@Composable
fun ListingsEmptyPreview() {
    PreviewTheme {
        ListingsContent(ListingsPreviews.listingsScreen(numberOfListings = 0), {})
    }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun ListingsEmptyPreviewDark() {
    PreviewTheme {
        ListingsContent(ListingsPreviews.listingsScreen(numberOfListings = 0), {})
    }
}

@Preview
@Composable
fun TransferWisePaymentMethodWarningDialogPreview() {
    PreviewTheme {
        TransferWisePaymentMethodWarningDialog(onDismiss = {})
    }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
fun TransferWisePaymentMethodWarningDialogPreviewNight() {
    PreviewTheme {
        TransferWisePaymentMethodWarningDialog(onDismiss = {})
    }
}

@Composable
internal fun TransferWisePaymentMethodWarningDialog(onDismiss: () -> Unit) {
    // The dialog can only be closed through the consent button.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // Only the outer background switches with the system dark theme; the header color and the
        // MineShaft text color stay the same in both modes.
        val backgroundColor = if (isSystemInDarkTheme()) White_Alabaster else Concrete
        Column(
            modifier = Modifier.background(backgroundColor, RoundedCornerShape(4.dp))
        ) {
            Column(
                modifier = Modifier
                    .background(White_SemiAlabaster, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_trade_warning),
                    contentDescription = null,
                    modifier = Modifier.padding(18.dp),
                    tint = Orange_Warning
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            M3Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 8.dp),
                text = stringResource(R.string.tf_warning_first),
                color = MineShaft,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            M3Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 8.dp),
                text = stringResource(R.string.tf_warning_second),
                color = MineShaft,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            M3Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 8.dp),
                text = stringResource(R.string.tf_warning_third),
                color = MineShaft,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            // Since back presses and outside taps are disabled, this button calling onDismiss is
            // the only way to leave the dialog.
            RoundedButton(
                Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                onDismiss,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Orange_Warning,
                    contentColor = White
                ),
                elevation = BtvButtonDefaults.noElevationM3()
            ) {
                M3Text(text = stringResource(R.string.ok))
            }
        }
    }
}

/**
 * This list gets its pages through withPaging and shows a header only when listings exist. Its
 * scroll position reacts to two state changes: a next page starting to load and the first page
 * being reloaded.
 */
@Composable
private fun ListingsList(
    modifier: Modifier = Modifier,
    state: ListingsContract.State,
    onListingClick: (Listing) -> Unit,
    onNextPageRequested: () -> Unit,
    onPaymentMethodClear: (PaymentMethod) -> Unit,
    onSortingClick: () -> Unit
) {
    // withPaging receives onNextPageRequested as its load-next-page callback; the resulting
    // isNextPageLoading in state then drives the footer spinner and the scroll below.
    val listState = rememberLazyListState().withPaging(onLoadNextPage = onNextPageRequested)
    val nextPageLoading = state.isNextPageLoading
    // animateScrollBy works in pixels, so the 52.dp offset is converted first.
    val offset = 52.dp.asPixels()
    // Reveals the loading footer when the next page starts loading.
    LaunchedEffect(nextPageLoading) {
        // The effect restarts on each change of nextPageLoading, which cancels a running
        // animation; a change to false does nothing.
        if (nextPageLoading) {
            listState.animateScrollBy(offset, spring())
        }
    }
    // Jumps back to the top when the first page is reloaded.
    LaunchedEffect(state.listings) {
        // This scrolls only when lastPage equals 1. After page 2 is appended, lastPage is 2, and
        // the changed list leaves the position alone; an empty first page also skips the scroll.
        if (state.listings.isNotEmpty() && state.lastPage == 1) {
            listState.scrollToItem(0)
        }
    }
    LazyColumn(
        modifier = modifier.background(Gray_BlackCyprus),
        state = listState
    ) {
        // The header and footer use the fixed keys -2 and -1, which must stay distinct from every
        // listing.id, because LazyColumn rejects duplicate keys.
        if (state.listings.isNotEmpty()) {
            item(key = -2) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        M3Text(
                            text = if (state.filtersState.listingType == ListingType.BUY) {
                                stringResource(R.string.buying_offers)
                            } else {
                                stringResource(R.string.selling_offers)
                            },
                            color = Black_White_TextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The badge shows state.totalListings rather than the number of loaded
                        // rows, so it can exceed the count currently in the list.
                        M3Text(
                            modifier = Modifier
                                .background(LoginFieldsBackgroundColor, RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            text = state.totalListings.toString(),
                            color = Black_White_TextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    SortingFilterButtonItem(state.filtersState.selectedSorting, onSortingClick)
                }
            }
        }
        // Keying by listing.id keeps each row's identity while pages are appended; the same id
        // appearing on two pages would break the unique-key rule.
        items(
            items = state.listings,
            key = { listing -> listing.id }
        ) { listing ->
            ListingItem(listing = listing, onClick = { onListingClick(listing) })
        }
        // The footer item is always present but empty unless a page is loading, so the list
        // already has room below the last listing for the offset scroll to reveal the spinner.
        item(key = -1) {
            if (state.isNextPageLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ActivityIndicator(Modifier.size(20.dp))
                }
            }
        }
    }
}
