/*
 * Draws the filter header above the trades list from a TradesContract.State and reports every user
 * action through the callbacks, keeping no state of its own. From top to bottom it shows an
 * optional banner for a file waiting to be shared, a crypto picker beside an expand toggle, and,
 * while expanded, pickers for payment method, currency and trade state. Status tabs with unread
 * counts come last. Each picker callback gets false when the picker is opened and true when its
 * value is cleared. Any change shows up only after the caller passes back an updated state.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.ExpandFilterButton
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Crusta
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.trade.share.SharedFileThumbnail
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.features.trade.ui.trades.TradesContract

/**
 * Stored as a Float and turned into dp where it is used. The currency picker gets this fixed 88dp,
 * and the trade state picker beside it takes the rest of the row through weight(1f).
 */
private val SMALL_PICKER_BUTTON_WIDTH = 88f

@Composable
fun TradesFilterBar(
    modifier: Modifier = Modifier,
    state: TradesContract.State,
    onSearchTermTyped: (String) -> Unit,
    onSearchTermSubmitted: () -> Unit,
    onExpandToggled: () -> Unit,
    onCryptoClicked: (Boolean) -> Unit,
    onPaymentMethodClicked: (Boolean) -> Unit,
    onTradeStateGroupSelected: (TradesGroup) -> Unit,
    onSharedFileCanceled: () -> Unit,
    onCurrencyClicked: (Boolean) -> Unit,
    onTradeStateFilterSelected: (Boolean) -> Unit,
) {
    // Later branches read both this local and state.filterState directly; they are the same
    // object, so either form gives the same values.
    val filterState = state.filterState
    Surface(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        color = White_10Opacity,
        shadowElevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Copying the property into a local lets the null check smart-cast it, so
            // SharedFileThumbnail gets a non-null file.
            val shareFile = state.filterState.fileToShare
            // The title and thumbnail row appear only while a file is pending. Otherwise the bar
            // starts with the 16dp spacer below.
            if (shareFile != null) {
                M3Text(
                    text = stringResource(R.string.select_trade_to_share),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = OuterSpace, fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Cancelling only reports the event. The banner disappears only once the state
                    // comes back with fileToShare set to null.
                    IconButton(
                        onClick = onSharedFileCanceled,
                        modifier = Modifier
                            .background(Gallery, CircleShape)
                            .size(32.dp),
                    ) {
                        // The close icon has no content description, so the button carries no
                        // spoken label.
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                    SharedFileThumbnail(
                        file = shareFile,
                        size = 60.dp,
                        nameColor = OuterSpace,
                        sizeColor = OsloGray,
                    )
                }
            }
            // This spacer is always drawn, so the picker row keeps 16dp above it whether or not
            // the banner is shown.
            Spacer(modifier = Modifier.height(16.dp))
            // The row has a fixed 40dp height. The crypto picker fills that height, so it lines up
            // with the 40dp expand button.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                    )
                    .height(40.dp)
            ) {
                // hasValue and showPlaceholder come from the same null check, so exactly one of
                // them is true. With a crypto chosen, the clear action sends
                // onCryptoClicked(true).
                PickerButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    enabled = true,
                    onClick = { onCryptoClicked(false) },
                    onClear = { onCryptoClicked(true) },
                    hasValue = filterState.crypto != null,
                    showPlaceholder = filterState.crypto == null,
                    placeholder = { M3Text(text = stringResource(R.string.cryptocurrency)) },
                    content = {
                        val crypto = filterState.crypto
                        if (crypto != null) {
                            // The icon and name are drawn only when a crypto is set. An empty
                            // content lambda leaves the placeholder as the only visible text.
                            DefinitionIcon(
                                modifier = Modifier.size(16.dp),
                                definition = crypto,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            M3Text(
                                text = crypto.name,
                                color = Cyprus_White,
                            )
                        }
                    },
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The toggle only reports the tap. The extra pickers below follow
                // filterState.isExpanded, not any local flag.
                ExpandFilterButton(
                    modifier = Modifier.size(40.dp),
                    isExpanded = filterState.isExpanded,
                    filters = filterState.moreFiltersApplied,
                    onToggle = onExpandToggled,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Nothing here clears the payment method, currency or trade state when the section
            // collapses, so those filters stay in the state while hidden.
            if (filterState.isExpanded) {
                PickerButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                    enabled = true,
                    onClick = { onPaymentMethodClicked(false) },
                    onClear = { onPaymentMethodClicked(true) },
                    hasValue = filterState.paymentMethod != null,
                    showPlaceholder = filterState.paymentMethod == null,
                    placeholder = { M3Text(text = stringResource(R.string.payment_method_label)) },
                    content = {
                        val method = filterState.paymentMethod
                        if (method != null) {
                            // The payment method shows its name only, with no icon, unlike the
                            // crypto picker.
                            M3Text(
                                text = method.name,
                                color = Cyprus_White,
                            )
                        }
                    },
                )
                // Together with the row's 4dp top padding, this gives 12dp between the payment
                // picker and the currency row.
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    Modifier
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                        .height(40.dp) // set row height to ensure all children match
                        .fillMaxWidth(),
                ) {
                    // This button reads state.filterState rather than the filterState local. Both
                    // name the same object.
                    PickerButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(SMALL_PICKER_BUTTON_WIDTH.dp),
                        enabled = true,
                        onClick = { onCurrencyClicked(false) },
                        onClear = { onCurrencyClicked(true) },
                        hasValue = state.filterState.selectedCurrency != null,
                        showPlaceholder = state.filterState.selectedCurrency == null,
                        placeholder = { M3Text(text = stringResource(R.string.currency)) },
                        content = {
                            val currency = state.filterState.selectedCurrency
                            if (currency != null) {
                                // The currency is shown by its id, not by a name. This keeps the
                                // label short inside the fixed 88dp width.
                                M3Text(
                                    text = currency.id,
                                    color = Cyprus_White,
                                )
                            }
                        },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // With no trade state chosen, the placeholder reads "all". A chosen state is
                    // shown through its shortName().
                    PickerButton(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        enabled = true,
                        onClick = { onTradeStateFilterSelected(false) },
                        onClear = { onTradeStateFilterSelected(true) },
                        hasValue = state.filterState.tradeState != null,
                        showPlaceholder = state.filterState.tradeState == null,
                        placeholder = { M3Text(text = stringResource(R.string.all)) },
                        content = {
                            val tradeState = state.filterState.tradeState
                            if (tradeState != null) {
                                M3Text(
                                    text = tradeState.shortName(),
                                    color = Cyprus_White,
                                )
                            }
                        },
                    )
                }
            }
            // The tabs are drawn in both the collapsed and the expanded layout, at a fixed 44dp
            // height.
            TradeStatusTabs(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                state = state,
                onTradeStateGroupSelected = onTradeStateGroupSelected,
            )
        }
    }
}

/**
 * SecondaryTabRow is marked experimental in Material3, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TradeStatusTabs(
    modifier: Modifier = Modifier,
    state: TradesContract.State,
    onTradeStateGroupSelected: (TradesGroup) -> Unit,
) {
    // The same index drives both the tab row's selection and the indicator offset, so the
    // underline always sits under the tab drawn as selected.
    val selectedIndex = state.selectedTradeStateIndex
    // The empty divider lambda removes the tab row's default bottom line. Only the indicator marks
    // the selected tab.
    SecondaryTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.fillMaxHeight(),
        containerColor = White_10Opacity,
        contentColor = ButtonCyprus,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedIndex),
                color = ButtonCyprus,
            )
        },
        divider = {},
    ) {
        // There is one tab per group, in list order, and a tab counts as selected when its
        // position equals selectedTradeStateIndex. A click sends the group, not its index, so the
        // caller must map it back to an index for the highlight to move.
        state.tradeStates.forEachIndexed { index, tradeStateGroup ->
            Tab(selected = selectedIndex == index,
                onClick = {
                    onTradeStateGroupSelected(tradeStateGroup)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight(),
                text = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The label color is fixed to ButtonCyprus, so selected and unselected
                        // tabs differ only by the indicator.
                        M3Text(
                            text = tradeStateGroup.asString(),
                            color = ButtonCyprus,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // unreadTrades is called once per group on each composition of the tab
                        // content.
                        val unreadCount = state.unreadTrades(tradeStateGroup)
                        // A count of zero hides the badge and its 8dp gap. For example, a count of
                        // 3 shows "3" in Crusta at 12sp after the group name.
                        if (unreadCount != 0) {
                            Spacer(modifier = Modifier.width(8.dp))
                            M3Text(
                                text = unreadCount.toString(),
                                color = Crusta,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                },
            )
        }
    }
}
