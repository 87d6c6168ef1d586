/*
 * Loads countries for a picker, optionally drops blocked ones, narrows them by a search term, and
 * returns either one chosen country or a set of them. handleStartEvent fills the list once and
 * search narrows it. select either navigates back with a single result or toggles a country in
 * multipleSelectedItems, which submitMultipleSelections later sends on as a list. The
 * multipleSelection flag, fixed at construction, decides which branch select takes.
 */
package com.jalrivio.shared.features.pickers.countries

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.features.pickers.PickerContract
import com.jalrivio.shared.features.pickers.PickerViewModel

/**
 * The list starts empty until handleStartEvent fills it. Preselected countries are turned into a
 * set, so duplicates in selectedCountries collapse to one entry.
 */
class CountriesPickerViewModel(
    selectedCountry: Country?,
    showDialingCodes: Boolean,
    private val isWorldwideAllowed: Boolean,
    private val multipleSelection: Boolean = false,
    private val selectedCountries: List<Country> = emptyList(),
    private val showBlockCountries: Boolean = true,
    private val countriesUseCase: GetCountriesUseCase,
) : PickerViewModel<Country>(
    PickerContract.State(selectedItem = selectedCountry,
        items = emptyList(),
        isAlternativeTextShown = showDialingCodes,
        type = "countries",
        multipleSelectedItems = selectedCountries.toSet(),
        isMultipleSelectionEnabled = multipleSelection)
) {

    override suspend fun handleStartEvent() {
        var countries = countriesUseCase(isWorldwideAllowed)
        if(!showBlockCountries){
            // Blocked countries are kept by default; they are removed, by isoCode, only when
            // showBlockCountries is false.
            countries = countries.filter { it.isoCode !in Country.BLOCKED_COUNTRIES }
        }
        setState {
            copy(dataItems = countries, items = countries, isSearchAllowed = true)
        }
    }

    override fun search(
        dataItems: List<Country>,
        term: String
    ): List<Country> {
        // Collapse runs of whitespace and trim before matching
        val query = term.replace(Regex("\\s+"), " ").trim()
        // For example, a term of "  new   zealand " is matched as "new zealand".
        return dataItems.filter { it.containsSearchTerm(query) }
    }

    override fun select(item: Country?) {
        if (multipleSelection) {
            item?.let {
                // Toggling works on a fresh mutable copy, so the set held in state is replaced
                // rather than changed in place; a null item is ignored in this mode.
                val selectedItems = currentState.multipleSelectedItems.toMutableSet()
                if (it in selectedItems) { selectedItems.remove(it) }
                else{ selectedItems.add(it)}
                setState { copy(multipleSelectedItems = selectedItems) }
            }
        }else{
            navigate(destination = GoToCountriesPickerResult(CountriesPickerArgument(item)))
        }

    }

    override fun isDeselectionAllowed() = true
    override fun submitMultipleSelections() {
        navigate(destination = GoToMultipleCountriesPickerResult(MultipleCountriesPickerArgument(currentState.multipleSelectedItems.toList())))
    }
}
