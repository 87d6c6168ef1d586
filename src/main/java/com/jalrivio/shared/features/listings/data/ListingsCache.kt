package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw

class ListingsCache: UserScoped {

    var offers = Offers(
        offers = listOf(),
        isLoading = false,
        requestToLoadMoreOffers = false
    )

    /**
     * Resets to the same empty, not-loading state as the initial value, so no earlier offers
     * remain.
     */
    override fun invalidate() {
        offers = Offers(
            offers                  = listOf(),
            isLoading               = false,
            requestToLoadMoreOffers = false
        )
    }

    fun changeOfferAvailability(
        offerId   : String,
        isEnabled : Boolean,
        response  : JalriVioResponseRaw

    ): Offers {

        // Every offer whose id matches is toggled and all others are kept. The error message is
        // replaced from the response even when no id matches.
        offers = offers.copy(
            offers   = offers.offers.map { offer: Offer ->
                if (offer.id == offerId) {
                    offer.copy(enabled = isEnabled)
                } else {
                    offer
                }
            },
            errorMessage = response.msg
        )

        return offers

    }

}
