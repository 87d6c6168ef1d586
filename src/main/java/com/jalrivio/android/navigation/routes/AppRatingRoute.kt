package com.jalrivio.android.navigation.routes

import android.app.Activity
import androidx.navigation.NavController
import co.touchlab.kermit.Logger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToAppRating

class AppRatingRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToAppRating

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Falls back to the controller's context itself when applicationContext is null.
        val context = navController.context.applicationContext ?: navController.context
        val reviewManager = ReviewManagerFactory.create(context)
        // Without the official Play Store app the request fails with a review error, which is
        // logged below like any other failure.
        val reviewTask = reviewManager.requestReviewFlow()
        reviewTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                launchReview(reviewManager, navController, task.result)
            } else {
                // A failed task with no exception is dropped silently.
                task.exception?.let { exception ->
                    Logger.w(exception) { "Error on starting app-review flow" }
                }
            }
        }
    }

    private fun launchReview(reviewManager: ReviewManager, navController: NavController, reviewInfo: ReviewInfo) {
        // Without an Activity the dialog cannot be started, so the review result is dropped.
        val activity = navController.context as? Activity ?: return
        // shows the Play Core review dialog; nothing here waits on its result
        reviewManager.launchReviewFlow(activity, reviewInfo)
    }

    override fun track(): TrackableScreen? = null
}
