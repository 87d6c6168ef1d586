/*
 * Defines the screen state and the user events for a four-step flow that either creates a new
 * listing or edits an existing one. State is seeded by fromInput: a create input pre-fills the
 * coin step, while an edit input starts with default steps and only the listing id. Those steps
 * are later filled by editListing once the listing and the country list arrive, or the mode is
 * marked failed by editListingError. Derived properties route navigation flags to whichever step
 * matches currentStep, and compute display strings for rate and margin from the price step's
 * fields.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.extensions.formatWithoutTrailingZeroes
import com.jalrivio.shared.domain.listings.EditingListing
import com.jalrivio.shared.domain.listings.Fee
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import io.ktor.util.toLowerCasePreservingASCIIRules
import kotlin.math.round

/**
 * Holds no state of its own and only groups State and Event.
 */
class CreateListingContract {

    /**
     * Changes are made through copy, as editListing and editListingError do, so any field they
     * don't name keeps its current value.
     */
    data class State(
        val mode: Mode,
        val currentStep: Int = ChooseCoinStep.STEP_ID,
        val chooseCoinStep: ChooseCoinStep = ChooseCoinStep(),
        val priceRateStep: PriceRateStep = PriceRateStep(),
        val feesStep: FeesStep = FeesStep(),
        val descriptionStep: DescriptionStep = DescriptionStep(),
        val actionState: ActionState = ActionState.None,
        val countries: List<Country> = emptyList(),
    ) : UiState {

        companion object {
            /**
             * Only the create branch uses the preselected values; the edit branch relies on a
             * later editListing call to populate the steps.
             */
            fun fromInput(input: CreateListingInput): State {
                return when (input) {
                    is CreateListingInput.Create -> {
                        val listingType = input.selectedListingType
                        val selectedCrypto = input.selectedCrypto
                        val paymentMethod = input.selectedPaymentMethod
                        val currency = input.selectedCurrency

                        State(
                            mode = Mode.Create,
                            chooseCoinStep = ChooseCoinStep(
                                listingType = listingType,
                                crypto = selectedCrypto,
                                currency = currency,
                                paymentMethod = paymentMethod
                            )
                        )

                    }

                    is CreateListingInput.Edit -> {
                        val listingId = input.listingId
                        // editListingDetails is not passed, so Mode.Edit's default applies until
                        // editListing or editListingError replaces it.
                        State(
                            mode = Mode.Edit(
                                listingId = listingId,
                            ),
                            chooseCoinStep = ChooseCoinStep(),
                            priceRateStep = PriceRateStep(),
                            feesStep = FeesStep(),
                            descriptionStep = DescriptionStep(),
                        )
                    }
                }
            }
        }

        /**
         * Fixed at 4 to match the four step types and not derived from their STEP_ID values.
         */
        val totalSteps = 4

        val isPrevVisible: Boolean
            get() = !isChoosingCoin

        val isNextAllowed: Boolean
            get() {
                // Any currentStep that matches none of the first three ids falls through to the
                // description step's check.
                return when {
                    isChoosingCoin -> chooseCoinStep.isNextAllowed
                    isEditingRate -> priceRateStep.isNextAllowed
                    // The fees step exposes its check as a function, unlike the other steps'
                    // properties.
                    isEditingFees -> feesStep.isNextAllowed()
                    else -> {
                        descriptionStep.isNextAllowed
                    }
                }
            }

        val isNextLoading: Boolean
            get() {
                // Not tied to currentStep, so a rate load started on the coin step shows as
                // loading on whatever step is visible.
                return chooseCoinStep.rateStatus is RateStatus.Loading || actionState is ActionState.Loading
            }

        val isChoosingCoin: Boolean
            get() = currentStep == ChooseCoinStep.STEP_ID

        val isEditingRate: Boolean
            get() = currentStep == PriceRateStep.STEP_ID

        val isEditingFees: Boolean
            get() = currentStep == FeesStep.STEP_ID

        val isEditingDescription: Boolean
            get() = currentStep == DescriptionStep.STEP_ID

        val calculatedCryptoAmount: String
            get() {
                // Text that doesn't parse as a number counts as a 0% margin, which makes the
                // result equal the rate.
                val margin = priceRateStep.marginFormatted.toFloatOrNull()
                // Rounds to the nearest whole percent, with ties going to the even number: 2.6
                // becomes 3, 2.5 becomes 2 and 3.5 becomes 4.
                val rounded = round(margin ?: 0.0f)

                // The margin is passed through round before it becomes a fraction. With
                // a whole-number margin of 3 and a rate of 100, the result is 100 + 100 * 0.03 =
                // 103.
                val marginDecimal = BigDecimal.fromFloat(rounded / 100.0f, null)
                val rateDecimal = priceRateStep.rate.toSafeBigDecimal()
                // With no currency selected, formatting still gets a Currency, built with an empty
                // id.
                val currency = chooseCoinStep.currency ?: Currency(
                    id = "",
                )

                return Amount(rateDecimal.add(rateDecimal.multiply(marginDecimal)), currency)
                    .toFormattedString(true)
            }

        /**
         * Wraps the price step's market rate as is, with no margin applied.
         */
        val marketRateAmount: Amount
            get() = Amount(
                amount = priceRateStep.marketRate,
                currency = chooseCoinStep.currency
                    ?: Currency(
                        id = "",
                    ),
                false,
            )

        val resultRateAmount: String
            get() {
                val margin = priceRateStep.marginFormatted.toFloatOrNull()
                val rounded = round(margin ?: 0.0f)

                // Computed in Float before conversion: a margin of 25 gives 1 / 1.25 = 0.8, and a
                // margin of 0 gives 1.
                val tradeRate = 1 / (rounded / 100.0f + 1)

                return Amount(
                    amount = BigDecimal.fromFloat(tradeRate),
                    currency = chooseCoinStep.currency
                        ?: Currency(
                            id = ""
                        )
                ).toFormattedString()
            }

        // Inverse of resultRateAmount: turns the rate ratio back into a margin percentage.
        val resultMarginAmount: String
            get() {
                val rateInputDecimal = priceRateStep.rateInputDecimal
                return when (rateInputDecimal) {
                    // Returns "0" before the division below runs, so a zero rate input never
                    // reaches divide.
                    BigDecimal.ZERO -> "0"
                    else -> {
                        // Computes (1 / r − 1) × 100 with DecimalMode.DEFAULT: r = 0.8 gives 1.25,
                        // then 0.25, then 25.
                        return (BigDecimal.fromInt(1).scale(0L).divide(rateInputDecimal, DecimalMode.DEFAULT)
                            .subtract(BigDecimal.fromInt(1))
                            .times(100))
                            .let {
                                Amount(
                                    it,
                                    chooseCoinStep.currency ?: Currency(""),
                                ).toFormattedString()
                            }
                    }
                }
            }

        /**
         * Call this after the country list is loaded, because blocked countries are resolved
         * against that list. It keeps currentStep and actionState, marks the mode as a successful
         * edit, clears location, and formats rate, min and max limits in the listing's payment
         * currency. Tags are reduced to their ids, and the selected fee is kept by id only.
         */
        fun editListing(
            listing: EditingListing,
            countries: List<Country>,
        ): State {
            return copy(
                mode = Mode.Edit(
                    listingId = listing.id,
                    editListingDetails = EditListingDetails.Success(
                        listing
                    )
                ),
                chooseCoinStep = chooseCoinStep.copy(
                    listingType = listing.listingType,
                    crypto = listing.crypto,
                    currency = listing.paymentCurrency,
                    paymentMethod = listing.paymentMethod,
                    country = listing.country,
                    location = "",
                    blockedCountries = retrieveBlockedCountries(
                        countries,
                        listing.countryBlocklist
                    ),
                ),
                priceRateStep = priceRateStep.copy(
                    listingType = listing.listingType,
                    rate = Amount(
                        amount = listing.tradeRate,
                        currency = listing.paymentCurrency,
                        false,
                    ).toFormattedString(),
                    margin = listing.tradeMargin.formatWithoutTrailingZeroes(),
                    minAmount = Amount(
                        amount = listing.minLimit,
                        currency = listing.paymentCurrency,
                    ).toFormattedString(),
                    maxAmount = Amount(
                        amount = listing.maxLimit,
                        currency = listing.paymentCurrency,
                    ).toFormattedString(),
                    isUpdatePriceAutomatically = listing.tradeRateUpdatedAutomatically,
                    paymentWindow = listing.paymentWindow,
                ),
                feesStep = feesStep.copy(
                    selectedFeeId = listing.selectedFeeId,
                ),
                descriptionStep = descriptionStep.copy(
                    description = listing.description,
                    automaticTradeMsg = listing.autoTradeMessage,
                    selectedTagIds = listing.tags.map { it.id }
                ),
                countries = countries,
            )
        }

        /**
         * Matching lowercases each country's ISO code but not the blocklist entries, so only
         * lowercase entries can match. The result follows the order of countries. Entries with no
         * matching country are dropped, and a repeated entry still yields the country once. Empty
         * input on either side gives an empty list.
         */
        fun retrieveBlockedCountries(
            countries: List<Country>,
            blockedCountries: List<String>
        ): List<Country> {
            return countries.filter { country ->
                blockedCountries.contains(country.isoCode.toLowerCasePreservingASCIIRules())
            }
        }

        /**
         * Only the mode changes; the step data already in the state is left as it was.
         */
        fun editListingError(
            listingId: String,
            error: Throwable,
        ): State {
            return copy(
                mode = Mode.Edit(
                    listingId = listingId,
                    editListingDetails = EditListingDetails.Error(error)
                ),
            )
        }
    }

    /**
     * Payloads the UI sends for each click, selection and typed value; the events only carry data
     * and hold no handling of their own.
     */
    sealed class Event : UiEvent {
        /**
         * These four are plain objects, not data objects, so their toString is Kotlin's default
         * rather than the bare name.
         */
        object OnListingTypeSelectionClicked : Event()
        object OnCryptoSelectionClicked : Event()
        object OnCurrencySelectionClicked : Event()
        object OnPaymentMethodSelectionClicked : Event()

        data object OnBlockCountriesSelectionClicked : Event()

        data class OnBlockCountriesSelected(
            val countries: List<Country>,
        ) : Event()

        data object OnPrevClicked : Event()

        data object OnNextClicked : Event()
        data class OnListingTypeSelected(val listingType: ListingType) : Event()
        /**
         * The selection payloads for crypto, country, currency and payment method are nullable, so
         * a selection event may carry no value.
         */
        data class OnCryptoSelected(val crypto: Crypto?) : Event()
        data class OnCountrySelected(val country: Country?) : Event()
        data class OnLocationTyped(val location: String) : Event()
        data class OnCurrencySelected(val currency: Currency?) : Event()
        data class OnPaymentMethodSelected(val paymentMethod: PaymentMethod?) : Event()
        data class OnTagCheckChanged(val tag: Tag, val isChecked: Boolean) : Event()
        data class OnRemoveBlockedCountry(val country: Country) : Event()
        /**
         * Typed events carry the raw text as entered, with no parsing or validation.
         */
        data class OnMarginTyped(val margin: String) : Event()
        data class OnMinAmountTyped(val amount: String) : Event()
        data class OnMaxAmountTyped(val amount: String) : Event()
        data class OnPaymentWindowTyped(val window: String) : Event()

        data class OnUpdatePriceAutomaticallyChecked(val isChecked: Boolean) : Event()
        data object OnMarginRateSwapClicked : Event()
        data class OnFeeSelected(val fee: Fee) : Event()
        data class OnAutomaticTradeMsgTyped(val automaticTradeMsg: String) : Event()
        data class OnDescriptionTyped(val description: String) : Event()
        data object OnRetryFromError : Event()
        data object OnBackClicked : Event()
    }


}
