/*
 * Draws the offers filter panel: a search field with an expand toggle, a block of pickers shown
 * only while expanded, and trade-type tabs that are always shown. It keeps no state of its own.
 * Every value on screen is read from the OffersFilterState passed in, and every user action goes
 * up through a callback, so nothing changes until the caller passes back an updated state. Each
 * picker callback takes a Boolean: false for a tap on the picker and true for its clear action.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.CustomTextField
import com.jalrivio.android.design.composables.ExpandFilterButton
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.features.listings.ui.offers.OffersFilterState

private val SMALL_PICKER_BUTTON_WIDTH = 100.dp

/**
 * Composes the bar inside PreviewTheme with a default OffersFilterState and no-op callbacks, so
 * taps, typing and clears change nothing on screen.
 */
@Composable
fun OffersFilterBarPreview() {
    PreviewTheme {
        OffersFiltersBar(
            filterState = OffersFilterState(),
            onSearchTermUpdated = {},
            onExpandToggled = {},
            onCryptoClicked = { _ -> },
            onPaymentMethodClicked = { _ -> },
            onTradeTypeSelected = { _ -> },
            onCurrencyClicked = { _ -> },
            onFilterActiveChanged = { _ -> },
            onFilterEnabledDisabledChanged = { _ -> },
            onOfferFilterStateClicked = { _ -> },
        )
    }
}

/**
 * Passes the same state and callbacks as OffersFilterBarPreview inside the same PreviewTheme call.
 */
@Composable
fun OffersFilterBarPreviewDark() {
    PreviewTheme {
        OffersFiltersBar(
            filterState = OffersFilterState(),
            onSearchTermUpdated = {},
            onExpandToggled = {},
            onCryptoClicked = { _ -> },
            onPaymentMethodClicked = { _ -> },
            onTradeTypeSelected = { _ -> },
            onCurrencyClicked = { _ -> },
            onFilterActiveChanged = { _ -> },
            onFilterEnabledDisabledChanged = { _ -> },
            onOfferFilterStateClicked = { _ -> },
        )
    }
}

/**
 * The modifier applies only to the outer Surface. Callers must hold the state and update it from
 * these callbacks. onSearchTermUpdated receives each edit of the text field, and
 * onTradeTypeSelected receives null for the "all" tab.
 */
@Composable
fun OffersFiltersBar(
    modifier: Modifier = Modifier,
    filterState: OffersFilterState,
    onSearchTermUpdated: (String) -> Unit,
    onExpandToggled: () -> Unit,
    onCryptoClicked: (Boolean) -> Unit,
    onPaymentMethodClicked: (Boolean) -> Unit,
    onTradeTypeSelected: (TradeType?) -> Unit,
    onCurrencyClicked: (Boolean) -> Unit,
    onFilterActiveChanged: (Boolean) -> Unit,
    onFilterEnabledDisabledChanged: (Boolean) -> Unit,
    onOfferFilterStateClicked: (Boolean) -> Unit,
) {
    // wrapContentHeight lets the surface grow when the expanded block is composed and shrink when
    // it is removed.
    Surface(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        color = White_10Opacity,
        shadowElevation = 4.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(16.dp))
            // The row is fixed at 40dp high. The search field takes whatever width is left through
            // weight(1f), after the 8dp gap and the 40dp expand button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .height(40.dp)
            ) {
                // The controller is nullable and only used through a safe call, so the Search IME
                // action does nothing when no controller is available. The search field's border
                // alpha is 0.5 in dark theme and 0.25 in light, for both focused and unfocused
                // states.
                val keyboardController = LocalSoftwareKeyboardController.current

                // --- Search bar ---
                CustomTextField(
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    value = filterState.searchTerm,
                    onValueChange = onSearchTermUpdated,
                    placeholder = { M3Text(text = stringResource(R.string.search)) },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Black_op87,
                        unfocusedTextColor = Black_op87,
                        focusedContainerColor = White_10Opacity,
                        unfocusedContainerColor = White_10Opacity,
                        cursorColor = ButtonCyprus,
                        focusedBorderColor = ButtonCyprus.copy(alpha = if (isSystemInDarkTheme()) 0.5f else 0.25f),
                        unfocusedBorderColor = ButtonCyprus.copy(alpha = if (isSystemInDarkTheme()) 0.5f else 0.25f),
                        disabledBorderColor = Delta,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
                )
                // Horizontal gap between the search field and the expand button.
                Spacer(modifier = Modifier.width(8.dp))

                // --- Expand button ---
                ExpandFilterButton(
                    modifier = Modifier.size(40.dp),
                    isExpanded = filterState.isExpanded,
                    filters = filterState.moreFiltersApplied,
                    onToggle = onExpandToggled
                )
            }
            // Gap below the search row. It is kept even when collapsed, so the tabs always sit
            // 16dp below the search row.
            Spacer(modifier = Modifier.height(16.dp))

            // --- Expanded filters section ---
            if (filterState.isExpanded) {
                // Crypto picker (full width)
                PickerButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                    enabled = true,
                    onClick = { onCryptoClicked(false) },
                    onClear = { onCryptoClicked(true) },
                    hasValue = true,
                    showPlaceholder = filterState.crypto == null,
                    placeholder = { M3Text(text = stringResource(R.string.cryptocurrency)) },
                ) {
                    // When the value is null, nothing is drawn here and PickerButton shows the
                    // placeholder, because showPlaceholder is derived from the same null check.
                    filterState.crypto?.let {
                        DefinitionIcon(Modifier.size(16.dp), it)
                        Spacer(modifier = Modifier.width(8.dp))
                        M3Text(text = it.name, color = Cyprus_White)
                    }
                }
                // Vertical gap that separates the crypto and payment pickers.
                Spacer(modifier = Modifier.height(8.dp))

                // Payment picker (full width)
                PickerButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                    enabled = true,
                    onClick = { onPaymentMethodClicked(false) },
                    onClear = { onPaymentMethodClicked(true) },
                    hasValue = true,
                    showPlaceholder = filterState.paymentMethod == null,
                    placeholder = { M3Text(text = stringResource(R.string.payment_method_label)) },
                ) {
                    // Only the payment method's name is drawn. Unlike the crypto picker, it has no
                    // icon or spacer.
                    filterState.paymentMethod?.let {
                        M3Text(text = it.name, color = Cyprus_White)
                    }
                }
                // Gap before the label row of the two half-width pickers.
                Spacer(modifier = Modifier.height(8.dp))

                // Labels for the offer state and currency pickers
                Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth()) {
                    // fillMaxWidth(0.5f) takes half of the padded row width, so the labels only
                    // roughly line up with the weighted pickers below. With an inner width of
                    // 300dp, this label is 150dp and the currency label starts at 158dp, while
                    // each picker is 146dp and the second starts at 154dp.
                    LabelText(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        text = stringResource(R.string.filter_offers_label)
                    )
                    // Matches the 8dp gap between the two pickers below.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The currency label has no width modifier and takes its own text width after
                    // the spacer.
                    LabelText(text = stringResource(R.string.currency_label))
                }

                // The top padding of 4dp places this row just under the labels. Equal weights
                // split the width left after the 8dp spacer evenly between the two pickers.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                        .height(40.dp)
                        .fillMaxWidth()
                ) {
                    // Offer state picker
                    PickerButton(
                        modifier = Modifier.fillMaxHeight().weight(1f),
                        enabled = true,
                        onClick = { onOfferFilterStateClicked(false) },
                        onClear = { onOfferFilterStateClicked(true) },
                        hasValue = true,
                        showPlaceholder = filterState.offersFilterState == null,
                        placeholder = { M3Text(text = stringResource(R.string.all)) },
                    ) {
                        // Shows the shortName() of the selected offer state. When it is null, the
                        // placeholder shows the "all" string.
                        filterState.offersFilterState?.let {
                            M3Text(text = it.shortName(), color = Cyprus_White)
                        }
                    }
                    // Gap that the label row's spacer mirrors.
                    Spacer(modifier = Modifier.width(8.dp))

                    // Currency picker
                    PickerButton(
                        modifier = Modifier.fillMaxHeight().weight(1f),
                        enabled = true,
                        onClick = { onCurrencyClicked(false) },
                        onClear = { onCurrencyClicked(true) },
                        hasValue = true,
                        showPlaceholder = filterState.selectedCurrency == null,
                        placeholder = { M3Text(text = stringResource(R.string.all)) },
                    ) {
                        // The currency placeholder also uses the "all" string, so an unset
                        // currency and an unset offer state read the same.
                        filterState.selectedCurrency?.let {
                            // The currency is drawn by its id rather than a name.
                            M3Text(text = it.id, color = Cyprus_White)
                        }
                    }
                }
            }

            // Trade type tabs
            FilterTabs(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                state = filterState,
                onTypeChange = onTradeTypeSelected,
            )
        }
    }
}

/**
 * The opt-in covers the experimental Material3 APIs used here, such as SecondaryTabRow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterTabs(
    modifier: Modifier = Modifier,
    state: OffersFilterState,
    onTypeChange: (TradeType?) -> Unit,
) {
    // The index must follow the order of the tab list below. Any tradeType other than BUYING or
    // SELLING, including null, falls to 0, so the "all" tab is highlighted. For example, SELLING
    // gives 2, the third tab.
    val selected = when (state.tradeType) {
        TradeType.BUYING -> 1
        TradeType.SELLING -> 2
        else -> 0
    }
    // The selected index comes only from state, so the highlight and indicator move only after the
    // caller updates tradeType from onTypeChange. An empty divider removes the default line under
    // the tabs.
    SecondaryTabRow(
        selectedTabIndex = selected,
        modifier = modifier.fillMaxHeight(),
        containerColor = White_10Opacity,
        contentColor = ButtonCyprus,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selected),
                color = ButtonCyprus,
            )
        },
        divider = {},
    ) {
        // The list order fixes the indices that the when above relies on. Tapping a tab passes its
        // TradeType upward, and the "all" tab passes null. For example, tapping index 1 sends
        // BUYING, which maps back to index 1 on the next composition.
        listOf<Pair<String, TradeType?>>(
            stringResource(R.string.all) to null,
            stringResource(R.string.trade_buying) to TradeType.BUYING,
            stringResource(R.string.trade_selling) to TradeType.SELLING,
        ).forEachIndexed { index, (label, type) ->
            Tab(
                selected = selected == index,
                onClick = {
                    onTypeChange(type)
                },
                text = { M3Text(text = label, fontSize = 14.sp, fontWeight = FontWeight.Medium) },
            )
        }
    }
}
