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

import ee.p_2

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.datetime.Instant

object ListingsPreviews {

    fun createListingState(step: Int) = CreateListingContract.State(Mode.Create, step)

    /**
     * Apart from the id and the start time, every field is fixed, and all three trader badges are
     * on.
     */
    fun listing(id: String = "1234") = Listing(
        id = id,
        type = ListingType.BUY,
        crypto = Crypto.bitcoin,
        paymentMethod = PaymentMethod(
            id = "PayPal",
            name = "PayPal"
        ),
        fiatCurrency = Currency.USD,
        fiatPriceIsFixedAmount = false,
        minFiatAmount = BigDecimal.ONE,
        minFiatAmountCrypto = p_2.l(20.0, null),
        maxFiatAmountCrypto = p_2.l(20558.82, null),
        maxFiatAmountIsFiat = false,
        cryptoPrice = 4.5f,
        country = Country.EMPTY,
        collateralRequired = false,
        sellerShortAddress = "",
        message = "120",
        sellerName = "Jordan Example demo 2000",
        sellerNameIsVerified = false,
        sellerNamePhotoUrl = "https://www.trader-profiles.example/sampletrader",
        sellerAccountNumber = "1234",
        sellerStartedSellingAt = Instant.fromEpochMilliseconds(now().toEpochMilliseconds() - 3500000),
        collateral = 5.0f,
        tags = emptyList(),
        totalSellerTrades = 32,
        traderBadge = TraderBadge(true, true, true),
        fiatPriceIsFixed = true,
    )

    /**
     * Differs from listing only in payment method name, seller name, trade count and three tags.
     */
    fun listingWithTags(
        id: String = "1234",
    ) = Listing(
        id = id,
        type = ListingType.BUY,
        crypto = Crypto.bitcoin,
        paymentMethod = PaymentMethod("PayPal", "Amazon Gift Card"),
        fiatCurrency = Currency.USD,
        fiatPriceIsFixedAmount = false,
        minFiatAmount = BigDecimal.ONE,
        minFiatAmountCrypto = p_2.l(20.0, null),
        maxFiatAmountCrypto = p_2.l(20558.82, null),
        maxFiatAmountIsFiat = false,
        cryptoPrice = 4.5f,
        country = Country.EMPTY,
        collateralRequired = false,
        sellerShortAddress = "",
        message = "120",
        sellerName = "sampletrader",
        sellerNameIsVerified = false,
        sellerNamePhotoUrl = "https://www.trader-profiles.example/sampletrader",
        sellerAccountNumber = "1234",
        sellerStartedSellingAt = Instant.fromEpochMilliseconds(now().toEpochMilliseconds() - 3500000),
        collateral = 5.0f,
        tags = listOf(
            Tag("1", "E-code", "", emptyList()),
            Tag("2", "No Physical Cards", "", emptyList()),
            Tag("3", "No Friends and Family", "", emptyList()),
        ),
        totalSellerTrades = 25,
        traderBadge = TraderBadge(true, true, true),
        fiatPriceIsFixed = true,
    )

    fun listingsOnBoardingListingType() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isFirstLaunch = true,
            skipListingsConfirmation = true,
        )
    )

    /**
     * Listing type already chosen, with six cryptos offered.
     */
    fun listingsOnBoardingCryptos() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isFirstLaunch = true,
            skipListingsConfirmation = true,
            listingType = ListingType.BUY,
            cryptos = listOf(
                Crypto.bitcoin,
                Crypto.ethereum,
                Crypto.ripple,
                Crypto.shiba,
                Crypto.dogecoin,
                Crypto.cardano,
            )
        )
    )

    /**
     * Listing type and crypto already chosen, with an empty crypto list and six payment methods
     * offered.
     */
    fun listingsOnBoardingPaymentMethods() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isFirstLaunch = true,
            skipListingsConfirmation = true,
            listingType = ListingType.BUY,
            cryptos = emptyList(),
            crypto = Crypto.bitcoin,
            availablePaymentMethods =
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
     * Only the first-launch flag is set, so this is the onboarding state with nothing chosen yet.
     */
    fun listingsOnBoardingWelcome() = ListingsContract.State(
        filtersState = ListingsFiltersState(),
        onBoardingState = OnBoardingState(
            isFirstLaunch = true,
        )
    )

    fun listingsScreen(
        filtersApplied: Boolean = false,
        numberOfListings: Int = 5
    ): ListingsContract.State {
        // With filters applied, crypto, payment method, currency and ascending sort are all set;
        // otherwise the default filter state is used.
        val filtersState = when (filtersApplied) {
            true -> ListingsFiltersState(
                crypto = Crypto.bitcoin,
                paymentMethod = PaymentMethod("PayPal", "PayPal"),
                fiatCurrency = Currency.USD,
                sortAscending = true,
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
     * The same id goes to the listing and to the state, and the input state is built from that
     * listing, so the two always agree.
     */
    fun listingDetailsState() = listing("listing-id").let { listing ->
        ListingDetailsContract.State(
            "listing-id",
            ListingDetailsState.Details(
                listing = listing,
                inputState = InputState.from(listing),
            ),
            StartTradeState.None,
            false
        )
    }
}
