/*
 * Opens the create-listing screen for a back-stack entry, in edit mode when it carries a listing
 * id.
 */
package com.jalrivio.android.listings.create

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.listings.CreateListingInput

@Composable
internal fun AnimatedContentScope.createListingRouteContent(it: NavBackStackEntry) {
	val listingId = it.arguments?.getString("listing-id")
	// Null arguments or a missing id fall through to CreateListingRoute.argument.
	val createListingInput = if (listingId != null)
		CreateListingInput.Edit(
			listingId
		) else CreateListingRoute.argument(it.arguments)

	CreateListingScreen(it, createListingInput)
}
