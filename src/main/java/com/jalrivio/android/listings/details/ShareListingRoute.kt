/*
 * Handles share-listing navigation commands by opening the system share sheet instead of moving
 * within the NavController graph. canRoute accepts only GoToShareListing, navigate builds a
 * plain-text ACTION_SEND intent for the listing and starts it from the controller's context, and
 * track reports no screen.
 */
package com.jalrivio.android.listings.details

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.jalrivio.android.R
import com.jalrivio.android.extensions.shareTitle
import com.jalrivio.android.extensions.shareUrl
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.listings.GoToShareListing

class ShareListingRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToShareListing

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // The cast relies on canRoute having accepted the command first; any other command type
        // throws ClassCastException here.
        val command = navigationCommand as GoToShareListing
        val intent = createShareIntent(navController.context, command.listing)
        navController.context.startActivity(intent)
    }

    private fun createShareIntent(
        context: Context,
        listing: Listing,
    ): Intent {
        val shareIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, listing.shareUrl())
                putExtra(Intent.EXTRA_TITLE, listing.shareTitle(context))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "text/plain"
            }

        // Wrapping the intent in createChooser shows the picker, titled by the share_listing
        // string, every time instead of letting a default app take over.
        return Intent.createChooser(shareIntent, context.getString(R.string.share_listing))
    }

    override fun track(): TrackableScreen? = null
}
