/*
 * Loads VASP providers when the picker starts and shows them with search turned on. It then
 * returns the chosen provider, or null when the selection is cleared, by navigating to the picker
 * result. Filtering is left to each provider's own containsSearchTerm check.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.navigation.pickers.GoToVaspProviderPickerResult
import com.jalrivio.shared.domain.navigation.pickers.VaspProviderPickerArgument
import com.jalrivio.shared.domain.payments.GetVaspProvidersUseCase
import com.jalrivio.shared.domain.payments.VaspProvider
import com.jalrivio.shared.features.pickers.PickerViewModel

class VaspProviderPickerViewModel(
    selectedVaspProvider: VaspProvider?,
    private val getVaspProvidersUseCase: GetVaspProvidersUseCase
): PickerViewModel<VaspProvider>(
    selectedItem = selectedVaspProvider,
    type = "vaspProvider"
) {
    override suspend fun handleStartEvent() {
        val result = getVaspProvidersUseCase.invoke()
        // A failed load leaves the state unchanged. getOrThrow cannot throw here because success
        // was checked first.
        if (result.isSuccess) {
            val vaspProviders = result.getOrThrow()
            setState {
                copy(
                    dataItems = vaspProviders,
                    items = vaspProviders,
                    isSearchAllowed = true
                )
            }
        }
    }

    override fun search(dataItems: List<VaspProvider>, term: String): List<VaspProvider> {
        val cleanedTerm = term.replace("\\s+".toRegex(), " ").trim()
        // The term is normalized as in the trade state picker, so "\tfoo  bar" becomes "foo bar"
        // before each provider decides whether it matches.
        return dataItems.filter { it.containsSearchTerm(cleanedTerm) }
    }

    override fun select(item: VaspProvider?) {
        navigate(destination = GoToVaspProviderPickerResult(
            VaspProviderPickerArgument(item)
        ))
    }

    override fun isDeselectionAllowed(): Boolean {
        return true
    }
}
