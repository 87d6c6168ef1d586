/*
 * Defines the screen contract for an offers list: an immutable State, and the Event values that
 * user actions produce. The offers result sits in a four-way offersState (None, Loading, Success,
 * Error). The read properties fall back to the last Offers held by Loading and Error, so the list
 * and warnings stay on screen while a request is pending or after it fails. The loading, error and
 * success methods return new State copies. Calling them in request order carries the previous
 * result forward each time.
 */
package com.jalrivio.shared.features.listings.ui.offers

import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.OffersStateFilter
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class OffersContract {

    /**
     * filterState and createListingState pass through every transition method untouched. Only
     * offersState changes.
     */
    data class State(
        val filterState: OffersFilterState = OffersFilterState(),
        val offersState: OffersState = OffersState.None,
        val createListingState: Effect<CreateListingState> = Effect(CreateListingState.NONE)
    ) : UiState {

        /**
         * Loading and Error read the carried-over result, so a warning shown before a refresh
         * stays visible until a new success replaces it. None yields false.
         */
        val maxLimitAdjustedWarning: Boolean
            get() {
                return when (offersState) {
                    OffersState.None -> false
                    is OffersState.Loading -> offersState.previousResult.maxLimitAdjustedWarning
                    is OffersState.Success -> offersState.result.maxLimitAdjustedWarning
                    is OffersState.Error -> offersState.previousResult.maxLimitAdjustedWarning
                }
            }

        /**
         * Only None gives an empty list. Every other state exposes either the current or the
         * carried-over offers.
         */
        val visibleOffers: List<Offer>
            get() {
                return when (offersState) {
                    OffersState.None -> emptyList()
                    is OffersState.Loading -> offersState.previousResult.offers
                    is OffersState.Success -> offersState.result.offers
                    is OffersState.Error -> offersState.previousResult.offers
                }
            }


        fun isCustodialWarningVisible(): Boolean {
            return when (offersState) {
                OffersState.None -> false
                is OffersState.Loading -> offersState.previousResult.isCustodialWarningVisible
                is OffersState.Success -> offersState.result.isCustodialWarningVisible
                is OffersState.Error -> offersState.previousResult.isCustodialWarningVisible
            }
        }

        /**
         * This is a first load: a request is pending and nothing is shown yet. For example, None
         * followed by loading() gives Loading with an empty seed, so this returns true.
         */
        fun isLoading(): Boolean {
            return offersState is OffersState.Loading && visibleOffers.isEmpty()
        }

        /**
         * This is the complement of isLoading while in Loading. If Success had three offers and
         * loading() was then called, the three offers are kept, so this returns true and isLoading
         * returns false.
         */
        fun isRefreshing(): Boolean {
            return  offersState is OffersState.Loading && visibleOffers.isNotEmpty()
        }

        /**
         * None is excluded so that nothing is reported as empty before any request runs. An Error
         * that carries an empty previous result also counts as empty.
         */
        fun isEmpty(): Boolean {
            return !isLoading() && visibleOffers.isEmpty() && offersState !is OffersState.None
        }

        override fun logMessage(): String {
            return super.logMessage()
        }

        /**
         * From None, this seeds an empty Offers with both warnings false. From every other state,
         * it keeps the last result so visibleOffers does not flash empty during a refresh.
         */
        fun loading(): State {
            val result = when(offersState) {
                OffersState.None -> Offers(
                    offers = emptyList(),
                    maxLimitAdjustedWarning = false,
                    isCustodialWarningVisible = false
                )
                is OffersState.Success -> offersState.result
                is OffersState.Loading -> offersState.previousResult
                is OffersState.Error -> offersState.previousResult
            }
            return copy(
                offersState = OffersState.Loading(result)
            )
        }

        /**
         * This uses the same carry-forward as loading(), so a failed refresh keeps the old offers
         * alongside the throwable.
         */
        fun error(throwable: Throwable): State {
            val result = when(offersState) {
                OffersState.None -> Offers(
                    offers = emptyList(),
                    maxLimitAdjustedWarning = false,
                    isCustodialWarningVisible = false
                )
                is OffersState.Success -> offersState.result
                is OffersState.Loading -> offersState.previousResult
                is OffersState.Error -> offersState.previousResult
            }
            return copy(
                offersState = OffersState.Error(throwable, result)
            )
        }

        /**
         * This replaces the result outright. The previous offers and warnings are dropped.
         */
        fun success(result: Offers): State {
            return copy(
                offersState = OffersState.Success(result)
            )
        }
    }

    sealed class Event : UiEvent {
        object OnCustodialWarningClicked : Event()
        object OnRefresh : Event()
        object OnOffersFiltersClicked : Event()
        object OnCreateListingClicked: Event()

        object OnPaymentMethodSelectClicked : Event()
        object OnCryptoSelectClicked : Event()
        object OnFilterCurrencyClicked : Event()

        object OnFiltersExpandToggled : Event()

        /**
         * These carry the Offer the action targets, so handlers do not need to look it up in
         * visibleOffers.
         */
        data class OnOfferChangeStatusClicked(val offer: Offer) : Event()
        data class OnDeleteOfferClicked(val offer: Offer) : Event()
        data class OnOfferEditClicked(val offer: Offer) : Event()
        data class OnOfferClicked(val offer: Offer) : Event()
        /**
         * The selection events from here on take nullable values, which leaves room for a null
         * selection to be sent alongside real choices.
         */
        data class OnOffersFilterSelected(val offersStateFilter: OffersStateFilter?): Event()

        data class OnCreateListingUpdated(val state: CreateListingState): Event()
        data class OnSearchTermSubmitted(val term: String) : Event()

        data class OnCryptoSelected(val crypto: Crypto?) : Event()
        data class OnTradeTypeSelected(val tradeType: TradeType?) : Event()
        data class OnPaymentMethodSelected(val paymentMethod: PaymentMethod?) : Event()
        data class OnFilterCurrencySelected(val currency: Currency?) : Event()

        data class OnFilterActiveChanged(val activeFilter: Boolean) : Event()
        data class OnFilterEnabledDisabledChanged(val activeFilter: Boolean) : Event()


        /**
         * The enable flag holds the target status for all offers at once.
         */
        data class OnAllOffersChangeStatus(val enable: Boolean) : Event()
    }
}
