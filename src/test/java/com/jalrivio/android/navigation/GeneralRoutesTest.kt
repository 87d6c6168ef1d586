/*
 * Checks that the general route list sends each app-wide command, such as back, close, settings,
 * mail, web view and app rating, to the one route class meant for it. It also checks that a
 * command from another module is claimed by no general route. routeFor returns the class of the
 * first route whose canRoute accepts the command, or null when none does. An earlier route that
 * also accepted a command would therefore show up here as the wrong class.
 */
package com.jalrivio.android.navigation

import com.jalrivio.android.app.experiment.ExperimentalRoute
import com.jalrivio.android.navigation.routes.AppRatingRoute
import com.jalrivio.android.navigation.routes.AppSettingsRoute
import com.jalrivio.android.navigation.routes.BackRoute
import com.jalrivio.android.navigation.routes.BiometricsEnrollRoute
import com.jalrivio.android.navigation.routes.CloseRoute
import com.jalrivio.android.navigation.routes.ExternalWebViewRoute
import com.jalrivio.android.navigation.routes.MailSupportRoute
import com.jalrivio.android.navigation.routes.NotificationSettingsRoute
import com.jalrivio.android.navigation.routes.StoreUpdateRoute
import com.jalrivio.android.navigation.routes.generalRoutes
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToAppRating
import com.jalrivio.shared.domain.navigation.general.GoToAppSettings
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToBiometricsEnroll
import com.jalrivio.shared.domain.navigation.general.GoToClose
import com.jalrivio.shared.domain.navigation.general.GoToComposeMail
import com.jalrivio.shared.domain.navigation.general.GoToExperimental
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import com.jalrivio.shared.domain.navigation.general.GoToNotificationSettings
import com.jalrivio.shared.domain.navigation.general.GoToStoreUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GeneralRoutesTest {

    // As HandleRouting picks it: the first installed route that accepts the command
    private fun routeFor(command: NavigationCommand) = generalRoutes.find { it.canRoute(command) }?.javaClass

    @Test
    fun eachGeneralCommandIsHandledByItsOwnRouteAndOthersByNone() {
        // Argument-free commands are objects, and route classes are compared exactly, so a
        // subclass would not pass.
        assertEquals(BackRoute::class.java, routeFor(GoToBack))
        assertEquals(CloseRoute::class.java, routeFor(GoToClose))
        assertEquals(StoreUpdateRoute::class.java, routeFor(GoToStoreUpdate))
        assertEquals(BiometricsEnrollRoute::class.java, routeFor(GoToBiometricsEnroll))
        // The URL value is arbitrary; only the command's type should decide the route.
        assertEquals(ExternalWebViewRoute::class.java, routeFor(GoToExternalWebView("example.com")))
        // The mail command is built through its mail-support factory, and MailSupportRoute must
        // accept what that factory returns.
        assertEquals(MailSupportRoute::class.java, routeFor(GoToComposeMail.goToMailSupport(subject = "help")))
        assertEquals(AppRatingRoute::class.java, routeFor(GoToAppRating))
        assertEquals(AppSettingsRoute::class.java, routeFor(GoToAppSettings))
        assertEquals(NotificationSettingsRoute::class.java, routeFor(GoToNotificationSettings))
        // ExperimentalRoute comes from the app's experiment package but is still expected among
        // the general routes.
        assertEquals(ExperimentalRoute::class.java, routeFor(GoToExperimental))
        // The splash command belongs to the connect flow, so no general route may accept it.
        assertNull(routeFor(GoToSplash(SplashInput())))
    }
}
