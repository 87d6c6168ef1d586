package com.jalrivio.android.navigation.routes

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log
import b6.s_2
import app.tasks.j_2
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToAppRating
import com.google.android.gms.common.api.Status
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import i1.l_2
import java.util.Locale
import ke.a_2
import ke.b_2
import ke.c_2
import ke.d_2
import ke.g_2
import le.f_2
import rd.r0_2
import app.navigation.q_2

class AppRatingRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToAppRating

    override fun navigate(navController: q_2, navigationCommand: NavigationCommand) {
        // Falls back to a itself when applicationContext is null.
        val context = navController.a.applicationContext ?: navController.a
        val reviewManager = l_2(g_2(context))
        val client = reviewManager.e as g_2
        val playCoreLogger = g_2.c
        playCoreLogger.l("requestInAppReview (%s)", client.b)
        val service = client.a
        // Both branches yield a task, so the listener below handles a missing service and a real
        // request the same way.
        val reviewTask = if (service == null) {
            // the Play Store service is not available, so the request fails with a review error
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    s_2.o(playCoreLogger.d, "Play Store app is either not installed or not the official version")
                )
            }
            val errorCode = -1
            val errorMessages = me.a_2.a
            val errorDetail = if (!errorMessages.containsKey(errorCode)) {
                ""
            } else {
                (errorMessages[errorCode] as String?) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (me.a_2.b[errorCode] as String?) + ")"
            }
            // With errorCode -1 the message reads "Review Error(-1): <detail>", where detail comes
            // from me.a_2.a plus its me.a_2.b entry.
            val message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode, errorDetail)
            r0_2.d(ee.a_2(Status(-1, message, null, null)))
        } else {
            // completionSource goes to the posted work and callback; its task a is what the
            // listener waits on.
            val completionSource = j_2()
            val callback = ke.e_2(client, completionSource, completionSource)
            service.a().post(f_2(service, completionSource, completionSource, callback))
            completionSource.a
        }
        reviewTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                launchReview(reviewManager, navController, task.result as a_2)
            } else {
                // A failed task with no exception is dropped silently; otherwise it logs at Warn
                // only when the logger's level allows it.
                task.exception?.let { exception ->
                    val logger: ef.e_2 = o8.i_2.i
                    val severity = o8.j_2.Warn
                    if ((logger.d as o8.e_2).a <= severity) {
                        logger.u(o8.d_2.b, "Error on starting app-review flow", exception, severity)
                    }
                }
            }
        }
    }

    private fun launchReview(reviewManager: b_2, navController: q_2, reviewInfo: a_2) {
        // Without an Activity the dialog cannot be started, so the review result is dropped.
        val activity = navController.a as? Activity ?: return
        val manager = reviewManager as l_2
        val info = reviewInfo as c_2
        // When info.e is set, r0_2.e(null) is called and no dialog is shown.
        if (info.e) {
            r0_2.e(null)
            return
        }
        // show the Play Core review dialog
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java).apply {
            putExtra("confirmation_intent", info.d)
            putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            // A fresh j_2 goes to the result receiver; nothing here waits on it.
            putExtra("result_receiver", d_2(manager.i as Handler, j_2()))
        }
        activity.startActivity(intent)
    }

    override fun track(): TrackableScreen? = null
}
