/*
 * Models the state of paging listings: a page number being loaded, a success carrying its filter,
 * next-page flag and page limit, a failure, or no result.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.listings.ListingsFilter

sealed class ListingsPagingResult {

  data class Loading(val forPage: Int) : ListingsPagingResult()
  data class Success(
      val filter: ListingsFilter,
      val hasNextPage: Boolean,
      val pageLimit: Int
  ) : ListingsPagingResult()

  data class Error(val error: Throwable) : ListingsPagingResult()
  object None : ListingsPagingResult()

}
