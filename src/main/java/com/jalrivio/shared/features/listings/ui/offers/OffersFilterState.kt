/*
 * Holds the filter choices for the offers list, where null means a filter is unset. From these
 * choices it derives a count of the extra filters applied and nullable booleans for filtering by
 * enabled state.
 */
package com.jalrivio.shared.features.listings.ui.offers

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.TradeType

data class OffersFilterState(
    val searchTerm: String = "",
    val isExpanded: Boolean = false,
    val tradeType: TradeType? = null,
    val crypto: Crypto? = null,
    val paymentMethod: PaymentMethod? = null,
    val selectedCurrency: Currency? = null,
    val offersFilterState: OffersStateFilter? = null,
    val enabledDisabledOfferFilter: EnabledDisabledOffersFilterState = EnabledDisabledOffersFilterState(),
) {

    data class EnabledDisabledOffersFilterState(
        val activeFilter: Boolean = false,
        val isOfferEnabled: Boolean = false,
    ) {
        /**
         * This is null while activeFilter is off, so isOfferEnabled is ignored. With activeFilter
         * true and isOfferEnabled false, it gives false.
         */
        val filter: Boolean?
            get() = if (!activeFilter) null else isOfferEnabled
    }

    /**
     * Counts only crypto, payment method, currency and offer-state filter; search term, trade type
     * and enabledDisabledOfferFilter are left out. For example, crypto plus currency gives 2.
     */
    val moreFiltersApplied: Int
        get() {
            var count = 0
            if (crypto != null) count++
            if (paymentMethod != null) count++
            if (selectedCurrency != null) count++
            if (offersFilterState != null) count++
            return count
        }

    /**
     * ENABLED gives true and DISABLED gives false. A null filter or any other value gives null,
     * meaning no filtering.
     */
    val offersFilter: Boolean?
        get() = when (offersFilterState) {
            OffersStateFilter.ENABLED -> true
            OffersStateFilter.DISABLED -> false
            else -> null
        }
}
