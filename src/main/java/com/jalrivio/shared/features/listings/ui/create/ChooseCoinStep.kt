/*
 * Holds the choices made on the first create-listing step, with defaults of BUY, no selections,
 * blank location and no blocked countries. Derived properties decide whether a location is
 * required and whether the user may move to the next step.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod

data class ChooseCoinStep(
    val listingType: ListingType = ListingType.BUY,
    val crypto: Crypto? = null,
    val currency: Currency? = null,
    val paymentMethod: PaymentMethod? = null,
    val country: Country? = null,
    val location: String = "",
    val rateStatus: RateStatus = RateStatus.None,
    val blockedCountries: List<Country> = listOf(),
) {

    /**
     * Location is required only for cash payment methods, so it counts as optional while no
     * payment method is chosen.
     */
    val isLocationOptional get() = paymentMethod == null || !paymentMethod.isCash()

    /**
     * Example: crypto, currency and a cash method set with a blank location gives false, while a
     * non-cash method gives true.
     */
    val isNextAllowed
        get() = crypto != null && currency != null && paymentMethod != null &&
                (isLocationOptional || location.isNotBlank())

    companion object {
        const val STEP_ID = 0
    }
}
