/*
 * Opens a mail app with recipients, subject and body from a GoToComposeMail command, or shows a
 * long toast when no app can handle the mail intent.
 */
package com.jalrivio.android.navigation.routes

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.jalrivio.android.R
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToComposeMail
import androidx.navigation.NavController

class MailSupportRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToComposeMail

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        val emailSupport = navigationCommand as GoToComposeMail
        // SENDTO with a bare mailto: URI limits candidates to email apps; the addresses go in
        // EXTRA_EMAIL instead of the URI.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(SCHEME_MAIL_TO)
            // EXTRA_EMAIL expects a String array, hence toTypedArray on the recipient list.
            putExtra(Intent.EXTRA_EMAIL, emailSupport.content.recipients.toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, emailSupport.content.subject)
            putExtra(Intent.EXTRA_TEXT, emailSupport.content.message)
        }
        val packageContext = navController.context

        // Checking resolution first avoids ActivityNotFoundException and lets the toast branch run
        // instead.
        if (intent.resolveActivity(packageContext.packageManager) != null) {
            navController.context.startActivity(intent)
        } else {
            val message = R.string.no_mail_app_found
            Toast.makeText(packageContext.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun track(): TrackableScreen? = null

    companion object {
        private const val SCHEME_MAIL_TO = "mailto:"
    }
}
