/*
 * Serializable paging state that reports whether listings remain beyond the current page.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

@Serializable
data class PaginationModel(
    val perPage: Int = 0, val page: Int = 0, val totalListings: Int = 0
) {
    /**
     * Float division handles partial last pages: 25 listings at 10 per page gives 2.5, which
     * exceeds page 2 but not page 3.
     */
    fun hasNextPage() = if (totalListings == 0 || perPage == 0)
        false
    else (totalListings / perPage.toFloat()) > page
}
