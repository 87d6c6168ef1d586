package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw

class ListingsCache: UserScoped {

    var offers = Offers(
        offers = listOf(),
        isCustodialWarningVisible = false,
        maxLimitAdjustedWarning = false
    )

    /**
     * Resets to the same empty state as the initial value, so no earlier offers
     * remain.
     */
    override fun invalidate() {
        offers = Offers(
            offers                    = listOf(),
            isCustodialWarningVisible = false,
            maxLimitAdjustedWarning   = false
        )
    }

    fun changeOfferAvailability(
        offerId   : String,
        isEnabled : Boolean,
        response  : JalriVioResponseRaw

    ): Offers {

        // Every offer whose id matches is toggled and all others are kept. The status message is
        // replaced from the response even when no id matches.
        offers = offers.copy(
            offers   = offers.offers.map { offer: Offer ->
                if (offer.id == offerId) {
                    offer.copy(isEnabled = isEnabled)
                } else {
                    offer
                }
            },
            changeStatusSuccessMsg = response.msg
        )

        return offers

    }

}
