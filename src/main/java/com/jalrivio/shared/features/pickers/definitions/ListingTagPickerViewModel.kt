/*
 * Backs the tag picker: on start it loads the saved tags, search narrows a given list of tags by
 * name, and the chosen tag, or null, is handed back through navigation. A successful load puts the
 * same list into both the full and the shown items and turns search on.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.domain.listings.interactors.GetSavedTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsFromDatabaseUseCase
import com.jalrivio.shared.domain.navigation.pickers.GoToListingTagPickerResult
import com.jalrivio.shared.domain.navigation.pickers.ListingTagPickerArgument
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.features.pickers.PickerViewModel

class ListingTagPickerViewModel(
    selectedTag: Tag?,
    private val getTagsUseCase: GetTagsFromDatabaseUseCase,
    private val getSavedTagsUseCase: GetSavedTagsUseCase
) : PickerViewModel<Tag>(selectedItem = selectedTag, type = "tags") {

    override suspend fun handleStartEvent() {
        val result = getSavedTagsUseCase()
        // A failed load sets no state and its error is dropped without being thrown.
        if (result.isSuccess) {
            val items = result.getOrThrow()
            setState {
                copy(
                    dataItems = items,
                    items = items,
                    isSearchAllowed = true
                )
            }
        }
    }

    override fun search(dataItems: List<Tag>, term: String): List<Tag> {
        // Collapse runs of whitespace to a single space before matching
        val searchTerm = term.replace("\\s+".toRegex(), " ").trim()
        // Matching is case-sensitive. A term that is empty after trimming matches every tag. For
        // example, "  red   sale " is matched as "red sale".
        return dataItems.filter { listItem -> listItem.name.contains(searchTerm) }
    }

    override fun select(item: Tag?) {
        // The item is wrapped in the result argument as it is, including null.
        navigate(GoToListingTagPickerResult(ListingTagPickerArgument(item)))
    }

    override fun isDeselectionAllowed(): Boolean = true
}
