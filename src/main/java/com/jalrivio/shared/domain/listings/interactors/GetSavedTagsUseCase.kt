/*
 * Reads saved tags from the definitions repository, not the listings repository, and returns them
 * unchanged.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract

class GetSavedTagsUseCase constructor(private val repository: DefinitionsRepositoryContract) {

    suspend operator fun invoke() = repository.getSavedTags()
}
