/*
 * Draws one row of the offers list inside a lazy list. The row is the OfferItem card, padded 16 dp
 * at the sides and 6 dp below, with an optional 16 dp gap above and an 80 dp gap after the final
 * row.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalrivio.shared.domain.listings.Offer

/**
 * Content composable for each offer item of the offers list.
 */
@Composable
private fun LazyItemScope.OffersListItemContent(
    items: List<Offer>,
    isCustodialWarningVisible: Boolean,
    onOfferClicked: (Offer) -> Unit,
    onEditClicked: (Offer) -> Unit,
    onChangeStatusClicked: (Offer) -> Unit,
    onDeleteClicked: (Offer) -> Unit,
    offers: List<Offer>,
    index: Int,
) {
    val offer = items[index]

    // Only the first row gets the top gap, and only while the custodial warning is hidden.
    if (index == 0 && !isCustodialWarningVisible) {
        Spacer(modifier = Modifier.height(16.dp))
    }

    OfferItem(
        Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
        offer,
        { onOfferClicked.invoke(offer) },
        { onEditClicked.invoke(offer) },
        { onChangeStatusClicked.invoke(offer) },
        { onDeleteClicked.invoke(it) },
    )

    // The end gap is chosen by offers.lastIndex, not by items; with 5 offers, only index 4 gets
    // the 80 dp spacer.
    if (index == offers.lastIndex) {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
