/*
 * Returns the listings repository's getAllTags result without change.
 */
package com.jalrivio.shared.domain.listings.interactors

class GetTagsFromDatabaseUseCase constructor(private val repository: ListingsRepositoryContract) {

    suspend operator fun invoke() = repository.getAllTags()
}
