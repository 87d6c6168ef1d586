/*
 * Bundles a ListingsFilter with one page of listings and its paging counts, such as hasNextPage
 * and totalListings.
 */
package com.jalrivio.shared.domain.listings

data class ListingsPageResult(
    val filter: ListingsFilter,
    val items: List<Listing>,
    val hasNextPage: Boolean,
    val pageLimit: Int,
    val currentPage: Int,
    val totalListings: Int,
    val perPage: Int
)
