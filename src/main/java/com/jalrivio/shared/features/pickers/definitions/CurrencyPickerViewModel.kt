/*
 * Loads currencies for a picker, puts the top currencies first, narrows the list by a search term,
 * and navigates back with the pick, which may be null.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPickerResult
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.features.pickers.PickerViewModel

class CurrencyPickerViewModel(
    selectedCurrency: Currency?,
    private val getCurrenciesUseCase: GetCurrenciesUseCase,
) : PickerViewModel<Currency>(
        selectedCurrency, type = "currencies"
    )
{

    override suspend fun handleStartEvent() {
        val result = getCurrenciesUseCase()
        // A failed load leaves the state untouched.
        if (result.isSuccess) {
            val currencies = result.getOrThrow() as List<Currency>
            // Top currencies come first; the rest keep their id order
            val filteredCurrencies = currencies.sortedBy { currency ->  currency.id }
                .sortedBy { currency -> Currency.TOP_CURRENCIES.indexOf(currency.id)
                .takeIf { index -> index != -1 } ?: Int.MAX_VALUE }
            setState {
                copy(dataItems = filteredCurrencies, items = filteredCurrencies, isSearchAllowed = true)
            }
        }
    }

    override fun search(
        dataItems: List<Currency>,
        term: String
    ): List<Currency> {
        // Collapse runs of whitespace and trim before matching
        val query = term.replace(Regex("\\s+"), " ").trim()
        return dataItems.filter { it.containsSearchTerm(query) }
    }

    override fun select(item: Currency?) {
        navigate(destination = GoToCurrencyPickerResult(CurrencyPickerArgument(item)))
    }

    override fun isDeselectionAllowed() =  true
}
