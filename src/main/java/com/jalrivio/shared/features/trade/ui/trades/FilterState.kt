/*
 * Holds the trades list's filter inputs as an immutable value. From them it works out whether
 * filtering is active, how many extra filters are set, and whether a TradeHistoryFilter already
 * matches it.
 */
package com.jalrivio.shared.features.trade.ui.trades

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.trades.TradesGroup

data class FilterState(
    val searchTerm: String = "",
    val crypto: Crypto? = null,
    val paymentMethod: PaymentMethod? = null,
    val tradesGroup: TradesGroup,
    val isExpanded: Boolean = false,
    val fileToShare: SharedFile? = null,
    val selectedCurrency: Currency? = null,
    val tradeState: TradeState? = null,
) {
    /**
     * Only crypto, payment method and a non-blank search term count here. A term of only spaces
     * counts as no filter, and tradeState or selectedCurrency alone leave this false.
     */
    val isAnyFilteringApplied: Boolean
        get() = crypto != null || paymentMethod != null || searchTerm.isNotBlank()

    /**
     * Counts up to four set fields and leaves out searchTerm. With crypto and tradeState set, it
     * returns 2.
     */
    val moreFiltersApplied: Int
        get() {
            var applied = 0
            if (crypto != null) {
                ++applied
            }
            if (paymentMethod != null) {
                ++applied
            }
            if (tradeState != null) {
                ++applied
            }
            if (selectedCurrency != null) {
                ++applied
            }
            return applied
        }

    /**
     * Compares only the search term, crypto, payment method and group, with the group checked
     * against filter.state. Currency, trade state, expansion and shared file do not affect the
     * result.
     */
    fun hasSameData(filter: TradeHistoryFilter): Boolean {
        return searchTerm == filter.searchTerm
                && crypto == filter.crypto
                && paymentMethod == filter.paymentMethod
                && tradesGroup == filter.state;
    }
}
