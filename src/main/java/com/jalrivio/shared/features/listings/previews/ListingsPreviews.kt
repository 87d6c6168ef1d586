/*
 * Builds fixed sample data for the listings feature: a populated Listing, a tagged variant, and
 * ready-made screen states for create-listing, the listings list, onboarding and listing details.
 * listingsScreen and listingDetailsState build on listing(), so they show the same sample trader,
 * limits and rate. The object holds no state, so each call constructs fresh objects, and
 * traderSeen is taken from the clock at call time. The onboarding builders fill OnBoardingState in
 * increasing detail, from welcome through listing type and crypto to payment methods.
 */
package com.jalrivio.shared.features.listings.previews

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.features.definitions.previews.DefinitionPreviews
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.Mode
import com.jalrivio.shared.features.listings.ui.details.InputState
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsState
import com.jalrivio.shared.features.listings.ui.details.StartTradeState
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState
import com.jalrivio.shared.features.listings.ui.listings.OnBoardingState

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.datetime.Instant

/**
 * Stateless holder of factory functions, so separate previews never share an instance.
 */
object ListingsPreviews {

    /**
     * Passes the step straight through with Mode.Create, so a preview for each step needs only a
     * different integer.
     */
    fun createListingState(step: Int) = CreateListingContract.State(Mode.Create, step)

    /**
     * Baseline sample listing. The default id matches traderId, both "1234", and passing another
     * id changes only the listing id. traderSeen is now minus 3,500,000 ms, about 58 minutes, so a
     * relative last-seen label looks the same whenever the preview renders. Tags are empty and all
     * three badges are set.
     */
    fun listing(id: String = "1234") = Listing(
        id = id,
        listingType = ListingType.BUY,
        crypto = Crypto.Bitcoin,
        paymentMethod = PaymentMethod(
            id = "PayPal",
            name = "PayPal"
        ),
        paymentCurrency = Currency.USD,
        isLimitOnCrypto = false,
        minLimit = BigDecimal.ONE,
        maxLimit = BigDecimal.fromDouble(20.0, null),
        tradeRate = BigDecimal.fromDouble(20558.82, null),
        tradeRateUpdatedAutomatically = false,
        tradeMargin = 4.5f,
        country = Country.EMPTY,
        state = false,
        description = "",
        paymentWindow = "120",
        traderName = "Jordan Example demo 2000",
        isUserOwningListing = false,
        traderProfileUrl = "https://www.trader-profiles.example/sampletrader",
        traderId = "1234",
        traderSeen = Instant.fromEpochMilliseconds(now().toEpochMilliseconds() - 3500000),
        traderRating = 5.0f,
        tags = emptyList(),
        traderTradeCount = 32,
        traderBadges = TraderBadge(true, true, true),
        isHot = true,
    )

    /**
     * Matches listing() except for the trader name, a trade count of 25, a payment method whose id
     * and name differ, and three tags, so tag rendering can be previewed. traderSeen uses the same
     * clock-relative offset.
     */
    fun listingWithTags(
        id: String = "1234",
    ) = Listing(
        id = id,
        listingType = ListingType.BUY,
        crypto = Crypto.Bitcoin,
        paymentMethod = PaymentMethod("PayPal", "Amazon Gift Card"),
        paymentCurrency = Currency.USD,
        isLimitOnCrypto = false,
        minLimit = BigDecimal.ONE,
        maxLimit = BigDecimal.fromDouble(20.0, null),
        tradeRate = BigDecimal.fromDouble(20558.82, null),
        tradeRateUpdatedAutomatically = false,
        tradeMargin = 4.5f,
        country = Country.EMPTY,
        state = false,
        description = "",
        paymentWindow = "120",
        traderName = "sampletrader",
        isUserOwningListing = false,
        traderProfileUrl = "https://www.trader-profiles.example/sampletrader",
        traderId = "1234",
        traderSeen = Instant.fromEpochMilliseconds(now().toEpochMilliseconds() - 3500000),
        traderRating = 5.0f,
        tags = listOf(
            Tag("1", "E-code", "", emptyList()),
            Tag("2", "No Physical Cards", "", emptyList()),
            Tag("3", "No Friends and Family", "", emptyList()),
        ),
        traderTradeCount = 25,
        traderBadges = TraderBadge(true, true, true),
        isHot = true,
    )

    /**
     * welcomeScreenShown is true but no listing type is passed, so the type keeps its default.
     */
    fun listingsOnBoardingListingType() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isVisible = true,
            welcomeScreenShown = true,
        )
    )

    /**
     * Listing type BUY is already chosen, and six cryptos are supplied as the significant options.
     */
    fun listingsOnBoardingCryptos() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isVisible = true,
            welcomeScreenShown = true,
            listingType = ListingType.BUY,
            significantCryptos = listOf(
                Crypto.Bitcoin,
                Crypto.Ethereum,
                Crypto.Ripple,
                Crypto.Shiba,
                Crypto.Dogecoin,
                Crypto.Cardano,
            )
        )
    )

    /**
     * A crypto is selected and the significant crypto list is emptied, while six payment method
     * samples from DefinitionPreviews are offered.
     */
    fun listingsOnBoardingPaymentMethods() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isVisible = true,
            welcomeScreenShown = true,
            listingType = ListingType.BUY,
            significantCryptos = emptyList(),
            selectedCrypto = Crypto.Bitcoin,
            significantPaymentMethods =
            listOf(
                DefinitionPreviews.paypal,
                DefinitionPreviews.venmo,
                DefinitionPreviews.nationalBankTransfer,
                DefinitionPreviews.westernUnion,
                DefinitionPreviews.amazonGiftCard,
                DefinitionPreviews.zelle,
            ),
        )
    )

    /**
     * Only isVisible is set, so welcomeScreenShown and the rest keep their defaults. This is the
     * least advanced of the onboarding states built here.
     */
    fun listingsOnBoardingWelcome() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isVisible = true,
        )
    )

    fun listingsScreen(
        filtersApplied: Boolean = false,
        numberOfListings: Int = 5
    ): ListingsContract.State {
        // With filters applied, crypto, payment method and currency are all set;
        // otherwise the default filter state is used.
        val filtersState = when (filtersApplied) {
            true -> ListingsFiltersState(
                selectedCrypto = Crypto.Bitcoin,
                selectedPaymentMethod = PaymentMethod("PayPal", "PayPal"),
                selectedCurrency = Currency.USD,
            )

            false -> ListingsFiltersState()
        }
        return ListingsContract.State(
            filtersState = filtersState,
            listings = Array(numberOfListings) { listing(id = it.toString()) }.toList(),
            onBoardingState = OnBoardingState(false),
        )
    }

    /**
     * The same "listing-id" goes to the listing and to the state's first argument, and
     * InputState.from reads that same listing, so the details and the input state agree.
     */
    fun listingDetailsState() = listing("listing-id").let { listing ->
        ListingDetailsContract.State(
            "listing-id",
            ListingDetailsState.Details(
                currentListing = listing,
                currentInputState = InputState.from(listing),
            ),
            StartTradeState.None,
            false
        )
    }
}
