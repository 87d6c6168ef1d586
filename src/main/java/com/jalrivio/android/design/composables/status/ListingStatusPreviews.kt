/*
 * Renders ListingStatus in four IDE previews on a white background, two with active set to true
 * and two with it set to false, so both states of the flag can be compared side by side. The
 * alternate previews pass the same inputs under different names.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Status Badge", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun listingStatusPreviewWithBadge() {
    ListingStatus(
        active = true
    )
}

@Preview(name = "No Status Badge", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun listingStatusPreviewWithoutBadge() {
    // Only the active flag differs from the first preview, so any visual difference between the
    // two comes from that flag alone.
    ListingStatus(
        active = false
    )
}

@Preview(name = "Status Badge Alt", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun listingStatusPreviewBadgeAlt() {
    ListingStatus(
        active = true
    )
}

@Preview(name = "No Status Badge Alt", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun listingStatusPreviewNoBadgeAlt() {
    ListingStatus(
        active = false
    )
}
