/*
 * Renders the listings filter panel as stateless Compose UI. Every value comes from a
 * ListingsFiltersState, and every user action goes out through a callback, so the caller updates
 * the state and recomposes the bar. Two rows always show: payment method with the expand toggle,
 * then buy/sell type with the crypto picker. While state.isExpanded is true, more rows follow for
 * fiat currency, country, amount text, tags and, when any exist, popular payment methods. Picker
 * callbacks that take a Boolean receive false for a tap on the picker and true for its clear
 * action.
 */
package com.jalrivio.android.listings.listings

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
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.CustomTextField
import com.jalrivio.android.design.composables.ExpandFilterButton
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState

/**
 * Width shared by the listing type picker and the fiat currency picker, so these fixed-width
 * buttons match. It is a Float, so each use site turns it into a size with .dp.
 */
private val SMALL_PICKER_BUTTON_WIDTH = 88f

/**
 * Design-time preview only: every callback is a no-op, so tapping pickers or typing changes
 * nothing.
 */
@Preview
@Composable
fun ListingFilterBarPreview() = PreviewTheme {
    // Which rows appear depends on the defaults of ListingsFiltersState(), such as isExpanded and
    // the selected values.
    ListingFiltersBar(
        modifier = Modifier,
        state = ListingsFiltersState(),
        onTypeClicked = {},
        onCryptoClicked = {},
        onMoreClicked = {},
        onCurrencyClicked = {},
        onCountryClicked = {},
        onPaymentMethodClicked = {},
        onSortingClicked = {},
        onClearClicked = {},
        onTagsClicked = {},
        onAmountFilterUpdated = {},
        onPopularPaymentMethodClicked = {},
        onShowAllPaymentMethodsClicked = {}
    )
}

/**
 * Passes the same default state and no-op callbacks as ListingFilterBarPreview.
 */
@Preview
@Composable
fun ListingFilterBarPreviewDark() = PreviewTheme {
    ListingFiltersBar(
        modifier = Modifier,
        state = ListingsFiltersState(),
        onTypeClicked = {},
        onCryptoClicked = {},
        onMoreClicked = {},
        onCurrencyClicked = {},
        onCountryClicked = {},
        onPaymentMethodClicked = {},
        onSortingClicked = {},
        onClearClicked = {},
        onTagsClicked = {},
        onAmountFilterUpdated = {},
        onPopularPaymentMethodClicked = {},
        onShowAllPaymentMethodsClicked = {}
    )
}

/**
 * Stateless filter bar. The caller must handle each callback by producing a new state; for
 * example, onMoreClicked must flip isExpanded, or the extra rows never appear.
 * onAmountFilterUpdated receives the full raw field text on every edit, with no parsing or
 * validation here. onShowAllPaymentMethodsClicked is wired to two places: the payment picker's
 * show-all action and the popular methods box.
 */
@Composable
fun ListingFiltersBar(
    modifier: Modifier = Modifier,
    state: ListingsFiltersState,
    onTypeClicked: () -> Unit,
    onCryptoClicked: (Boolean) -> Unit,
    onMoreClicked: () -> Unit,
    onCurrencyClicked: (Boolean) -> Unit,
    onCountryClicked: (Boolean) -> Unit,
    onPaymentMethodClicked: (Boolean) -> Unit,
    onSortingClicked: () -> Unit,
    onClearClicked: () -> Unit,
    onTagsClicked: (Boolean) -> Unit,
    onAmountFilterUpdated: (text: String) -> Unit,
    onPopularPaymentMethodClicked: (PopularPaymentMethod) -> Unit,
    onShowAllPaymentMethodsClicked: () -> Unit,
) {
    // wrapContentHeight lets the surface grow and shrink as the expanded rows enter or leave
    // composition. The 4dp shadow sets it apart from the content below.
    Surface(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        color = White_10Opacity,
        shadowElevation = 4.dp
    ) {
        // Stacks the rows top to bottom; only the first two are composed unconditionally.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Fixed 48dp row. The expand button is measured at its own size, and weight(1f) gives
            // the payment method picker all the width that remains.
            Row(
                modifier = Modifier
                    .padding(16.dp, 16.dp, 16.dp, 8.dp)
                    .height(48.dp)
            ) {
                // payment method picker
                PickerButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    fillWidth = true,
                    onClick = { onPaymentMethodClicked(false) },
                    onClear = { onPaymentMethodClicked(true) },
                    onShowAll = onShowAllPaymentMethodsClicked,
                    enabled = true,
                    hasValue = state.selectedPaymentMethod != null,
                    showPlaceholder = state.selectedPaymentMethod == null,
                    showAll = true,
                    placeholder = { M3Text(text = stringResource(R.string.payment_method_label)) },
                    content = {
                        state.selectedPaymentMethod?.let { paymentMethod ->
                            M3Text(text = paymentMethod.name, color = Cyprus_White)
                        }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // number of active filters shown on the expand button
                var selectedFiltersCount = if (state.selectedCurrency != null) 1 else 0
                // The count starts from the currency check above and adds one for each further
                // active filter, so it ranges from 0 to 5. Crypto, country and listing type never
                // count. It is recomputed on every recomposition from state alone. Example:
                // currency and tag set, sorting equal to Sorting.default, amount text empty, no
                // payment method gives 2.
                if (state.selectedPaymentMethod != null) selectedFiltersCount++
                if (state.selectedSorting != Sorting.default) selectedFiltersCount++
                if (state.amountSearchText.isNotEmpty()) selectedFiltersCount++
                if (state.selectedTag != null) selectedFiltersCount++
                // filter expansion button
                ExpandFilterButton(
                    isExpanded = state.isExpanded,
                    filters = selectedFiltersCount,
                    onToggle = onMoreClicked
                )
            }
            // Second always-visible row: the type picker keeps the fixed small width, and the
            // crypto picker takes the rest through weight(1f).
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                    .height(48.dp)
                    .fillMaxWidth()
            ) {
                // listing type
                PickerButton(
                    modifier = Modifier
                        .width(SMALL_PICKER_BUTTON_WIDTH.dp)
                        .fillMaxHeight(),
                    fillWidth = true,
                    onClick = onTypeClicked,
                    content = {
                        val listingTypeText = if (state.listingType == ListingType.BUY) {
                            // Only ListingType.BUY shows the buy label; every other listingType
                            // value falls to the sell label.
                            stringResource(R.string.buy)
                        } else {
                            stringResource(R.string.sell)
                        }
                        M3Text(
                            text = listingTypeText,
                            color = Cyprus_White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                )
                // UI spacer
                Spacer(modifier = Modifier.width(8.dp))
                // cryptocurrency picker
                PickerButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    fillWidth = true,
                    onClick = { onCryptoClicked(false) },
                    onClear = { onCryptoClicked(true) },
                    enabled = true,
                    hasValue = state.selectedCrypto != null,
                    showPlaceholder = state.selectedCrypto == null,
                    placeholder = { M3Text(text = stringResource(R.string.cryptocurrency)) },
                    content = {
                        state.selectedCrypto?.let { crypto ->
                            DefinitionIcon(Modifier.size(16.dp), crypto)
                            // The icon, spacer and name are composed only inside let, so a null
                            // selectedCrypto leaves the content empty. showPlaceholder then shows
                            // the placeholder text instead.
                            Spacer(modifier = Modifier.width(8.dp))
                            // The crypto's name is shown as is, without a string resource lookup.
                            M3Text(text = crypto.name, color = Cyprus_White)
                        }
                    }
                )
            }
            // The expanded rows live only while isExpanded is true. Collapsing removes them from
            // composition, along with any focus in the amount field. The typed amount survives
            // because it is held in state.amountSearchText, and it still adds to the filter count
            // while collapsed.
            if (state.isExpanded) {
                // filters
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .height(48.dp)
                        .fillMaxWidth()
                ) {
                    // Read once per composition so the amount field's Search IME action can hide
                    // the soft keyboard. It can be null where no controller is provided, hence the
                    // safe call in onSearch. The amount field after it fills what is left of the
                    // row after 88dp + 8dp + 140dp + 8dp. It requests a number keyboard, but any
                    // text it receives is still passed through unchanged. Its indicator alpha is
                    // 0.5 in dark theme and 0.25 otherwise.
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // fiat currency picker
                    PickerButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(SMALL_PICKER_BUTTON_WIDTH.dp),
                        fillWidth = true,
                        onClick = { onCurrencyClicked(false) },
                        onClear = { onCurrencyClicked(true) },
                        enabled = true,
                        hasValue = state.selectedCurrency != null,
                        showPlaceholder = state.selectedCurrency == null,
                        placeholder = { M3Text(text = stringResource(R.string.currency)) },
                        content = {
                            state.selectedCurrency?.let { currency ->
                                M3Text(text = currency.id, color = Cyprus_White)
                            }
                        }
                    )
                    // UI spacer
                    Spacer(
                        modifier = Modifier
                            .width(8.dp)
                    )
                    // listing country
                    PickerButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(140.dp),
                        fillWidth = true,
                        onClick = { onCountryClicked(false) },
                        onClear = { onCountryClicked(true) },
                        enabled = true,
                        hasValue = state.selectedCountry != null,
                        showPlaceholder = state.selectedCountry == null,
                        placeholder = { M3Text(text = stringResource(R.string.country)) },
                        content = {
                            state.selectedCountry?.let { country ->
                                M3Text(text = country.name, color = Cyprus_White, fontSize = 14.sp)
                            }
                        }
                    )
                    // UI Spacer
                    Spacer(modifier = Modifier.width(8.dp))
                    // amount input
                    CustomTextField(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        value = state.amountSearchText,
                        onValueChange = onAmountFilterUpdated,
                        placeholder = { M3Text(text = stringResource(R.string.withdraw_amount_label)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Search
                        ),
                        keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = White_10Opacity,
                            unfocusedContainerColor = White_10Opacity,
                            cursorColor = ButtonCyprus,
                            focusedIndicatorColor = ButtonCyprus.copy(alpha = if (isSystemInDarkTheme()) 0.5f else 0.25f),
                            unfocusedIndicatorColor = ButtonCyprus.copy(alpha = if (isSystemInDarkTheme()) 0.5f else 0.25f),
                            disabledIndicatorColor = Delta,
                            focusedTextColor = Black_op87,
                            unfocusedTextColor = Black_op87
                        )
                    )
                }
                // UI spacer
                Spacer(modifier = Modifier.height(8.dp))
                // Tags row, spanning the full inner width. The 8dp spacer above separates it from
                // the currency, country and amount row.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .height(48.dp)
                        .fillMaxWidth()
                ) {
                    // tags picker
                    PickerButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        fillWidth = true,
                        onClick = { onTagsClicked(false) },
                        onClear = { onTagsClicked(true) },
                        enabled = true,
                        hasValue = state.selectedTag != null,
                        showPlaceholder = state.selectedTag == null,
                        placeholder = { M3Text(text = stringResource(R.string.filter_tags_label)) },
                        content = {
                            state.selectedTag?.let { tag ->
                                M3Text(text = tag.name, color = Cyprus_White)
                            }
                        }
                    )
                }
                // An empty popularPaymentMethods list hides the box entirely, so no empty header
                // or container is drawn.
                if (state.popularPaymentMethods.isNotEmpty()) {
                    // The arguments are positional: modifier, the method list, a string argument,
                    // the per-method click callback, and the same show-all callback the payment
                    // picker uses. Choosing a popular method is reported only through
                    // onPopularPaymentMethodClicked. The bar does not set selectedPaymentMethod;
                    // the caller must do that.
                    PopularMethodsFilterBox(
                        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        state.popularPaymentMethods,
                        "",
                        onPopularPaymentMethodClicked,
                        onShowAllPaymentMethodsClicked
                    )
                }
                // UI spacer
                Spacer(modifier = Modifier.height(2.dp))
            }
        }
    }
}
