/*
 * Draws a ListingItem for the listing at a lazy list index and reports clicks on that row's
 * listing to onListingClicked.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.domain.listings.Listing

class ListingsListItem(
    private val items: List<Listing>,
    private val onListingClicked: (Listing) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val listing = items[index]
        ListingItem(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
            listing = listing,
            onClick = {
                onListingClicked(listing)
            },
        )
    }
}
