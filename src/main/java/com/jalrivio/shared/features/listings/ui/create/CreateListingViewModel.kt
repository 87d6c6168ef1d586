/*
 * Runs a four-step wizard that creates a new listing or edits an existing one: coin and payment
 * choice, price and rate, fees, then description and tags. UI events reach handleEvent, which
 * either writes into one step's slice of State through setState or navigates to a picker or result
 * screen. Next pulls data for each step from a use case: rates before entering step 1, fees and
 * tags just after entering steps 2 and 3. The last step submits through the create or update use
 * case, depending on mode. Every use-case failure is logged, then either stored in state or turned
 * into a redirect to the splash screen.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.filterAsFloat
import com.jalrivio.shared.domain.filterAsInteger
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.listings.MarginRateSelector
import com.jalrivio.shared.domain.listings.selectOther
import com.jalrivio.shared.domain.listings.interactors.CreateListingUseCase
import com.jalrivio.shared.domain.listings.interactors.GetEditListingDetailsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetFeesUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.UpdateListingUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.navigation.listings.GoToCreateListingResult
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTypePicker
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToPaymentMethodPicker
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.Event
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlin.math.round

/**
 * The initial State comes from the navigation input through State.fromInput, and that input
 * decides whether mode is Create or Edit. CreateListingEventsInterceptor is handed to the
 * CoreViewModel base together with that state; currentState, setState and navigate used below also
 * come from that base.
 */
class CreateListingViewModel(
    input: CreateListingInput,
    private val getEditListingDetailsUseCase: GetEditListingDetailsUseCase,
    private val getRateUseCase: GetRateUseCase,
    private val createListingUseCase: CreateListingUseCase,
    private val updateListingUseCase: UpdateListingUseCase,
    private val getFeesUseCase: GetFeesUseCase,
    private val getTagsUseCase: GetTagsUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
) : CoreViewModel<Event, State>(
    State.fromInput(input),
    CreateListingEventsInterceptor(),
) {

    /**
     * Each branch does exactly one of three things: navigates, replaces part of the state, or
     * delegates to a private helper below. Handlers for ...SelectionClicked pass the current
     * selection, possibly null, to the picker. The matching ...Selected handler writes the chosen
     * value back into chooseCoinStep.
     */
    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnListingTypeSelectionClicked -> {
                navigate(
                    destination = GoToListingTypePicker(
                        ListingTypePickerArgument(
                            currentState.chooseCoinStep.listingType,
                        ),
                    ),
                )
            }

            is Event.OnListingTypeSelected -> {
                // Changing the listing type leaves fees and tags alone. getRates copies the type
                // into priceRateStep only when Next is pressed on step 0.
                setState {
                    copy(chooseCoinStep = chooseCoinStep.copy(listingType = event.listingType))
                }
            }

            is Event.OnCryptoSelectionClicked -> {
                navigate(
                    destination = GoToCryptoPicker(
                        CryptoPickerArgument(
                            currentState.chooseCoinStep.crypto,
                        ),
                    ),
                )
            }

            is Event.OnCryptoSelected -> {
                // Crypto, currency and payment method all go into getFeesUseCase, so changing any
                // of them resets the fees step. getFees skips its request only while feesState is
                // Success, and this reset keeps fees loaded for the old choice from being shown
                // again.
                setState {
                    copy(
                        chooseCoinStep = chooseCoinStep.copy(crypto = event.crypto),
                        feesStep = feesStep.resetFees(),
                    )
                }
            }

            is Event.OnCurrencySelectionClicked -> {
                navigate(
                    destination = GoToCurrencyPicker(
                        CurrencyPickerArgument(
                            currentState.chooseCoinStep.currency,
                        ),
                    ),
                )
            }

            is Event.OnCurrencySelected -> {
                setState {
                    copy(
                        chooseCoinStep = chooseCoinStep.copy(currency = event.currency),
                        feesStep = feesStep.resetFees(),
                    )
                }
            }

            is Event.OnPaymentMethodSelectionClicked -> {
                navigate(
                    destination = GoToPaymentMethodPicker(
                        PaymentMethodPickerArgument(
                            currentState.chooseCoinStep.paymentMethod,
                        ),
                    ),
                )
            }

            is Event.OnPaymentMethodSelected -> {
                // The payment method also feeds getTagsUseCase, so tags are reset here as well as
                // fees. Crypto and currency changes leave tags untouched.
                setState {
                    copy(
                        chooseCoinStep = chooseCoinStep.copy(paymentMethod = event.paymentMethod),
                        feesStep = feesStep.resetFees(),
                        descriptionStep = descriptionStep.resetTags(),
                    )
                }
            }

            is Event.OnBlockCountriesSelectionClicked -> {
                // The blocked-countries picker is opened with the current list and with dialing
                // codes hidden.
                navigate(
                    destination = GoToMultipleCountriesPicker(
                        MultipleCountriesPickerArgument(
                            currentState.chooseCoinStep.blockedCountries,
                            showDialingCodes = false,
                        ),
                    ),
                )
            }

            is Event.OnCountrySelected -> {
                // Country and location are stored as given and trigger no reset of later steps.
                setState {
                    copy(chooseCoinStep = chooseCoinStep.copy(country = event.country))
                }
            }

            is Event.OnLocationTyped -> {
                setState {
                    copy(chooseCoinStep = chooseCoinStep.copy(location = event.location))
                }
            }

            is Event.OnMarginTyped -> {
                // One text field serves both margin and rate. Which of the two it edits depends on
                // marginRateSelector.
                onRateMarginTyped(event.margin)
            }

            is Event.OnUpdatePriceAutomaticallyChecked -> {
                setState {
                    copy(priceRateStep = priceRateStep.copy(isUpdatePriceAutomatically = event.isChecked))
                }
            }

            is Event.OnMinAmountTyped -> {
                setState {
                    copy(priceRateStep = priceRateStep.copy(minAmount = event.amount.filterAsFloat()))
                }
            }

            is Event.OnMaxAmountTyped -> {
                // shouldShowMaxAmountLimitWarning is read from priceRateStep before this copy
                // applies the new maxAmount. The flag therefore reflects the step as it stood
                // before this keystroke.
                setState {
                    copy(
                        priceRateStep = priceRateStep.copy(
                            maxAmount = event.amount.filterAsFloat(),
                            shouldShowMaxAmountLimitWarning = priceRateStep.showBalanceLimitWarning,
                        ),
                    )
                }
            }

            is Event.OnPaymentWindowTyped -> {
                setState {
                    copy(priceRateStep = priceRateStep.copy(paymentWindow = event.window.filterAsInteger()))
                }
            }

            is Event.OnFeeSelected -> {
                setState {
                    copy(feesStep = feesStep.onFeeSelected(event.fee))
                }
            }

            is Event.OnDescriptionTyped -> {
                setState {
                    copy(descriptionStep = descriptionStep.copy(description = event.description))
                }
            }

            is Event.OnAutomaticTradeMsgTyped -> {
                setState {
                    copy(descriptionStep = descriptionStep.copy(automaticTradeMsg = event.automaticTradeMsg))
                }
            }

            is Event.OnTagCheckChanged -> {
                setState {
                    copy(descriptionStep = descriptionStep.onTagCheckChanged(event.tag, event.isChecked))
                }
            }

            is Event.OnRetryFromError -> {
                // Only the fees and description steps load data that can fail independently, so a
                // retry on any other step does nothing.
                onRetryFromError()
            }

            is Event.OnBackClicked -> {
                // Back leaves the whole wizard as canceled from any step. Prev does the same only
                // on the first step.
                navigate(
                    destination = GoToCreateListingResult(
                        CreateListingOutput(
                            CreateListingState.CANCELED,
                        ),
                    ),
                )
            }

            is Event.OnNextClicked -> {
                handleNext()
            }

            is Event.OnPrevClicked -> {
                handlePrev()
            }

            is Event.OnBlockCountriesSelected -> {
                onBlockCountriesSelected(
                    selectedCountries = event.countries,
                )
            }

            is Event.OnRemoveBlockedCountry -> {
                onRemoveBlockedCountry(
                    country = event.country,
                )
            }

            is Event.OnMarginRateSwapClicked -> {
                onMarginRateSwapClicked()
            }
        }
    }

    /**
     * Create mode needs no preloading and returns at once. In Edit mode, the listing is marked as
     * loading, and its details are fetched by id. On success the country list is fetched too, and
     * both are merged into the state by State.editListing. A failure goes through the same error
     * routing as the other fetches.
     */
    override suspend fun handleStartEvent() {
        val mode = currentState.mode
        if (mode !is Mode.Edit) return

        setState {
            // The listing id is kept while the details part of Edit mode is switched to Loading,
            // so the screen can show progress before the request finishes.
            copy(mode = mode.copy(mode.listingId, EditListingDetails.Loading))
        }
        val result = getEditListingDetailsUseCase(mode.listingId)
        if (result.isSuccess) {
            val models = result.getOrThrow()
            val countries = getCountriesUseCase()
            setState {
                editListing(models, countries)
            }
        }
        // Shared failure path: log at Warn, then route. UnauthorizedException is matched by type,
        // while DefinitionNotInitializedException is compared by equality as a single object.
        // Either one sends the user to the splash screen with SplashInput(true). Any other error
        // is stored in state for the screen to show.
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger: Logger = Logger
            val tag = logger.tag
            val level = Severity.Warn
            // Logging is skipped when Kermit's configured minimum severity is above Warn.
            if (logger.config.minSeverity <= level) {
                logger.log(level, tag, error, "View model guarded failure")
            }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    editListingError(mode.listingId, error)
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Step ids are compared with currentStep, and steps advance by adding one, so the four STEP_ID
     * values must be consecutive in this order. Step 0 advances only after rates load
     * successfully. Steps 1 and 2 advance first and load afterwards, so the next step can show its
     * own loading or error state. Step 3 submits.
     */
    private suspend fun handleNext() {
        when (currentState.currentStep) {
            ChooseCoinStep.STEP_ID -> {
                getRates()
            }

            PriceRateStep.STEP_ID -> {
                setState {
                    copy(currentStep = currentStep + 1)
                }
                getFees()
            }

            FeesStep.STEP_ID -> {
                setState {
                    copy(currentStep = currentStep + 1)
                }
                getTags()
            }

            DescriptionStep.STEP_ID -> {
                finalize()
            }
        }
    }

    /**
     * From the first step, Prev cancels the wizard as Back does. From any other step it only
     * lowers currentStep, and every step keeps the data entered so far.
     */
    private fun handlePrev() {
        if (currentState.currentStep == ChooseCoinStep.STEP_ID) {
            navigate(
                destination = GoToCreateListingResult(
                    CreateListingOutput(
                        CreateListingState.CANCELED,
                    ),
                ),
            )
            return
        }

        setState {
            copy(currentStep = currentStep - 1)
        }
    }

    /**
     * Retrying re-runs the loader for the current step. Because getFees and getTags return early
     * once they hold a Success, a retry only refetches after an error.
     */
    private suspend fun onRetryFromError() {
        when (currentState.currentStep) {
            FeesStep.STEP_ID -> getFees()
            DescriptionStep.STEP_ID -> getTags()
        }
    }

    /**
     * Routes the shared input by selector. MARGIN treats the text as a percentage and derives the
     * rate. Any other selector value treats the text as a rate and derives the margin.
     */
    private fun onRateMarginTyped(amount: String) {
        if (currentState.priceRateStep.marginRateSelector == MarginRateSelector.MARGIN) {
            onMarginTyped(amount)
        } else {
            onRateTyped(amount)
        }
    }

    /**
     * The typed margin is stored after filterAsInteger(true), and the rate field is recomputed
     * from the raw text. For example, "10" gives a divisor of 1.1 and a rate of about 0.909. "-50"
     * gives a divisor of 0.5 and a rate of 2. Text that is not a number counts as a margin of 0,
     * which gives a rate of 1.
     */
    private fun onMarginTyped(margin: String) {
        val rate = calculateRate(margin)
        setState {
            copy(
                priceRateStep = priceRateStep.copy(
                    margin = margin.filterAsInteger(true),
                    rateInput = rate.toPlainString(),
                ),
            )
        }
    }

    /**
     * The rate is stored exactly as typed, and the margin is recomputed from it. This is the
     * inverse of onMarginTyped: "0.8" gives 1/0.8 − 1 = 0.25, so a margin of about 25. "2" gives a
     * margin of −50. Float arithmetic can leave small digits after the point in the stored margin.
     */
    private fun onRateTyped(rate: String) {
        val margin = calculateMargin(rate)
        setState {
            copy(
                priceRateStep = priceRateStep.copy(
                    margin = margin.toPlainString(),
                    rateInput = rate,
                ),
            )
        }
    }

    /**
     * Swapping only flips which field the shared input edits. Both the margin and rate values stay
     * as they were, and neither is recomputed.
     */
    private fun onMarginRateSwapClicked() {
        setState {
            copy(
                priceRateStep = currentState.priceRateStep.copy(
                    marginRateSelector = currentState.priceRateStep.marginRateSelector.selectOther(),
                ),
            )
        }
    }

    /**
     * The picker returns the full selection, so it replaces the blocked list instead of being
     * merged into it.
     */
    private fun onBlockCountriesSelected(
        selectedCountries: List<Country>,
    ) {
        setState {
            copy(chooseCoinStep = chooseCoinStep.copy(blockedCountries = selectedCountries))
        }
    }

    private fun onRemoveBlockedCountry(
        country: Country,
    ) {
        // The list is copied so the list held by the current state is never mutated in place.
        // remove drops the first equal element, and a country not in the list leaves the copy
        // unchanged.
        val newBlockedCountry = ArrayList(currentState.chooseCoinStep.blockedCountries)
        newBlockedCountry.remove(country)
        setState {
            copy(chooseCoinStep = currentState.chooseCoinStep.copy(blockedCountries = newBlockedCountry))
        }
    }

    /**
     * The state snapshot taken here is what gets submitted. Mode alone decides whether a new
     * listing is created or the listing with this id is updated.
     */
    private suspend fun finalize() {
        when (val mode = currentState.mode) {
            is Mode.Create -> {
                createListing(
                    currentState,
                )
            }

            is Mode.Edit -> {
                editListing(
                    mode.listingId,
                    currentState,
                )
            }
        }
    }

    // The rate multiplier derived from a margin percentage: 1 / (margin / 100 + 1).
    private fun calculateRate(amount: String): BigDecimal {
        val margin = amount.toFloatOrNull()
        // The margin is rounded to a whole number before the division. For example, "12.4" becomes
        // 12, the divisor becomes 1.12, and the rate is about 0.893.
        val divisor = round(margin ?: 0f) / 100f + 1
        // A margin of minus one hundred would divide by zero, so it yields a zero rate.
        if (divisor == 0f) return BigDecimal.ZERO
        return BigDecimal.fromFloat(1f / divisor)
    }

    // The margin percentage derived from a rate multiplier: (1 / rate - 1) * 100.
    private fun calculateMargin(rate: String): BigDecimal {
        // Text that is not a number gives a margin of 0. A zero rate also gives 0 instead of
        // dividing by zero.
        val rateFloat = rate.toFloatOrNull() ?: return BigDecimal.ZERO
        if (rateFloat == 0f) return BigDecimal.ZERO

        return BigDecimal.fromFloat((1f / rateFloat - 1) * 100)
    }

    /**
     * Fetches the market rate for the chosen crypto and currency. On success it moves to step 1
     * and fills priceRateStep with the listing type, market rate, rate and balance limit. On
     * failure it stays on step 0 with the error held in rateStatus. Both outcomes copy from the
     * chooseCoinStep snapshot taken at the start of this call.
     */
    private suspend fun getRates() {
        val currentChooseCoinStep = currentState.chooseCoinStep
        // Without a crypto, a currency and a payment method there is nothing to price, so Next on
        // step 0 does nothing.
        val crypto = currentChooseCoinStep.crypto ?: return
        val currency = currentChooseCoinStep.currency ?: return
        if (currentChooseCoinStep.paymentMethod == null) return

        setState {
            copy(chooseCoinStep = currentChooseCoinStep.copy(rateStatus = RateStatus.Loading))
        }

        val result = getRateUseCase(
            crypto = crypto,
            currency = currency,
        )
        if (result.isSuccess) {
            val rates = result.getOrThrow()
            setState {
                // In Edit mode the rate loaded from the existing listing is kept. Only a new
                // listing is prefilled with the market price, formatted through Amount in the
                // chosen currency.
                val rate = if (mode is Mode.Edit) {
                    priceRateStep.rate
                } else {
                    Amount(rates.price, currentChooseCoinStep.currency, false).toFormattedString()
                }
                copy(
                    currentStep = currentStep + 1,
                    chooseCoinStep = currentChooseCoinStep.copy(rateStatus = RateStatus.None),
                    priceRateStep = priceRateStep.copy(
                        listingType = currentChooseCoinStep.listingType,
                        marketRate = rates.price,
                        rate = rate,
                        balanceLimit = rates.balanceLimit,
                    ),
                )
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger: Logger = Logger
            val tag = logger.tag
            val level = Severity.Warn
            if (logger.config.minSeverity <= level) {
                logger.log(level, tag, error, "View model guarded failure")
            }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    copy(chooseCoinStep = currentChooseCoinStep.copy(rateStatus = RateStatus.Error(error)))
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    private suspend fun getFees() {
        // Fees already loaded are reused, so stepping back and forward again does not refetch
        // them. A reset in handleEvent clears this condition.
        if (currentState.feesStep.feesState is ListingFeesState.Success) return

        // The loading state is set only if it is not already showing, which avoids a redundant
        // state update on a retry made while loading.
        if (!currentState.feesStep.isFeesLoading) {
            setState {
                copy(feesStep = feesStep.onFeesLoading())
            }
        }

        // getRates returns before step 1 unless crypto, currency and payment method are set, so
        // these three are present once step 2 is reached.
        val result = getFeesUseCase(
            crypto = currentState.chooseCoinStep.crypto!!,
            currency = currentState.chooseCoinStep.currency!!,
            paymentMethod = currentState.chooseCoinStep.paymentMethod!!,
        )
        if (result.isSuccess) {
            val fees = result.getOrThrow()
            setState {
                copy(feesStep = feesStep.onFeesReceived(fees))
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger: Logger = Logger
            val tag = logger.tag
            val level = Severity.Warn
            if (logger.config.minSeverity <= level) {
                logger.log(level, tag, error, "View model guarded failure")
            }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    copy(feesStep = feesStep.onFeesReceiveError(error))
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    private suspend fun getTags() {
        // Same reuse rule as getFees: tags already loaded are kept until a payment-method change
        // resets them.
        if (currentState.descriptionStep.tagsState is TagsState.Success) return

        if (!currentState.descriptionStep.isTagsLoading) {
            setState {
                copy(descriptionStep = descriptionStep.onTagsLoading())
            }
        }

        // The payment method is non-null here for the same reason as in getFees: step 0 cannot be
        // passed without it.
        val result = getTagsUseCase(
            currentState.chooseCoinStep.paymentMethod!!,
        )
        if (result.isSuccess) {
            val tags = result.getOrThrow()
            setState {
                copy(descriptionStep = descriptionStep.onTagsReceived(tags))
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger: Logger = Logger
            val tag = logger.tag
            val level = Severity.Warn
            if (logger.config.minSeverity <= level) {
                logger.log(level, tag, error, "View model guarded failure")
            }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    copy(descriptionStep = descriptionStep.onTagsReceiveError(error))
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Submits a new listing from the given snapshot. The action state goes to Loading, then to
     * Success with navigation back as CREATED, or to Error. Arguments are positional, so their
     * order must match CreateListingUseCase exactly.
     */
    private suspend fun createListing(
        state: State,
    ) {
        val chooseCoinStep = state.chooseCoinStep
        val priceRateStep = state.priceRateStep
        val descriptionStep = state.descriptionStep

        // These checks return silently, before any loading state is set. The submit then has no
        // visible effect.
        val crypto = chooseCoinStep.crypto ?: return
        val currency = chooseCoinStep.currency ?: return
        val paymentMethod = chooseCoinStep.paymentMethod ?: return

        setState {
            copy(actionState = ActionState.Loading)
        }

        val result = createListingUseCase(
            chooseCoinStep.listingType,
            crypto,
            paymentMethod,
            currency,
            chooseCoinStep.country,
            "",
            priceRateStep.rateDecimal,
            priceRateStep.marginDecimal,
            priceRateStep.isUpdatePriceAutomatically,
            priceRateStep.paymentWindowMinutes,
            priceRateStep.minAmountDecimal,
            priceRateStep.maxAmountDecimal,
            false,
            descriptionStep.description,
            descriptionStep.automaticTradeMsg,
            state.feesStep.selectedFeeId,
            descriptionStep.selectedTagIds,
            chooseCoinStep.blockedCountries,
        )
        if (result.isSuccess) {
            setState {
                copy(actionState = ActionState.Success)
            }
            // The Success state is set before navigating away, so the screen shows a finished
            // action until it closes.
            navigate(
                destination = GoToCreateListingResult(
                    CreateListingOutput(
                        CreateListingState.CREATED,
                    ),
                ),
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger: Logger = Logger
            val tag = logger.tag
            val level = Severity.Warn
            if (logger.config.minSeverity <= level) {
                logger.log(level, tag, error, "View model guarded failure")
            }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    copy(actionState = ActionState.Error(error))
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }

    /**
     * Updates the listing with this id. Crypto, currency, payment method and country are not sent.
     * The positional order differs from createListing: paymentWindowMinutes comes after the
     * minimum and maximum amounts here, and before them there.
     */
    private suspend fun editListing(
        id: String,
        state: State,
    ) {
        val chooseCoinStep = state.chooseCoinStep
        val priceRateStep = state.priceRateStep
        val descriptionStep = state.descriptionStep

        setState {
            copy(actionState = ActionState.Loading)
        }

        val result = updateListingUseCase(
            id,
            chooseCoinStep.listingType,
            "",
            priceRateStep.rateDecimal,
            priceRateStep.marginDecimal,
            priceRateStep.isUpdatePriceAutomatically,
            priceRateStep.minAmountDecimal,
            priceRateStep.maxAmountDecimal,
            priceRateStep.paymentWindowMinutes,
            false,
            descriptionStep.description,
            descriptionStep.automaticTradeMsg,
            state.feesStep.selectedFeeId,
            descriptionStep.selectedTagIds,
            chooseCoinStep.blockedCountries,
        )
        if (result.isSuccess) {
            setState {
                copy(actionState = ActionState.Success)
            }
            // A successful update reports EDITED instead of CREATED, so the caller can tell the
            // two outcomes apart.
            navigate(
                destination = GoToCreateListingResult(
                    CreateListingOutput(
                        CreateListingState.EDITED,
                    ),
                ),
            )
        }
        // A failed update is routed like the other fetches. An ordinary error lands in
        // actionState, leaving the user on the description step with their input intact.
        val error = result.exceptionOrNull()
        if (error != null) {
            val logger: Logger = Logger
            val tag = logger.tag
            val level = Severity.Warn
            if (logger.config.minSeverity <= level) {
                logger.log(level, tag, error, "View model guarded failure")
            }
            if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
                setState {
                    copy(actionState = ActionState.Error(error))
                }
            } else {
                navigate(destination = GoToSplash(SplashInput(true)))
            }
        }
    }
}
