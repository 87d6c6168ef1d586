/*
 * Renders the account feature's navigation graph in a Compose test and sends commands through
 * accountRoutes to check that each one opens its screen. The rule chain first registers
 * ComponentActivity for the compose rule to launch. It then starts Koin with accountFeature plus
 * do-nothing proxies for the navigator, the session repository and the tracking use cases'
 * dependency. Koin is stopped after each test. Each screen is checked by finding the text passed
 * in its command.
 */
package com.jalrivio.android.account

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.account.affiliates.AffiliateLeaderboardRoute
import com.jalrivio.android.account.affiliates.NewAffiliatesUsersRoute
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesRoute
import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.navigation.account.AffiliateLeaderboardArguments
import com.jalrivio.shared.domain.navigation.account.GoToAffiliateLeaderboard
import com.jalrivio.shared.domain.navigation.account.GoToConnectedDevices
import com.jalrivio.shared.domain.navigation.account.GoToNewAffiliateUsers
import com.jalrivio.shared.domain.navigation.account.NewAffiliateUsersArguments
import com.jalrivio.shared.features.account.di.accountFeature
import com.jalrivio.shared.viewmodel.Navigator
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The JDK dynamic proxy works only for interfaces, and every method on it returns null. A method
 * with a primitive return type would throw when that null is unboxed.
 */
private inline fun <reified T : Any> fake(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

@RunWith(RobolectricTestRunner::class)
class AccountGraphTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                // Koin starts inside the outer statement, so it is running before the activity is
                // created and is stopped after the activity closes.
                startKoin { modules(accountFeature, module {
                    single<Navigator> { fake() }
                    single<com.jalrivio.shared.domain.session.SessionRepositoryContract> { fake() }
                    single { TrackEventUseCase(fake()) }
                    single { TrackScreenUseCase(fake()) }
                }) }
                // finally stops Koin even when the test fails, so the next test's startKoin does
                // not meet a context that is already running.
                try { base.evaluate() } finally { stopKoin() }
            }
        }
    }.around(compose)

    @Test
    fun routesOpenTheirScreens() {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // The graph starts at the restricted-user route, and accountGraph() registers the
            // account screens that the commands open.
            NavHost(nav, startDestination = com.jalrivio.android.account.restricted.RestrictedUserRoute.directionRoute) { accountGraph() }
        }
        // The first route whose canRoute accepts the command is chosen. first() throws
        // NoSuchElementException when no route accepts it.
        val route = { cmd: com.jalrivio.shared.domain.navigation.NavigationCommand ->
            accountRoutes.first { it.canRoute(cmd) }
        }
        // Only the choice of route is checked here, with no navigation.
        assertTrue(route(GoToConnectedDevices) is ConnectedDevicesRoute)
        // runOnIdle calls navigate on the UI thread after composition has settled.
        compose.runOnIdle {
            route(GoToNewAffiliateUsers(NewAffiliateUsersArguments(listOf(NewAccountAffiliateUser("alden", "$5")))))
                .navigate(nav, GoToNewAffiliateUsers(NewAffiliateUsersArguments(listOf(NewAccountAffiliateUser("alden", "$5")))))
        }
        // The user name carried in the command arguments must show on the new-affiliate-users
        // screen.
        compose.onNodeWithText("alden").assertIsDisplayed()
        compose.runOnIdle {
            val cmd = GoToAffiliateLeaderboard(AffiliateLeaderboardArguments(listOf(AffiliateLeaderboard("bob", position = 1, referrers = "3"))))
            route(cmd).navigate(nav, cmd)
        }
        compose.onNodeWithText("bob").assertIsDisplayed()
    }

    @Test
    fun affiliateRewardsWithAPercentSignReachTheUsersScreen() {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = com.jalrivio.android.account.restricted.RestrictedUserRoute.directionRoute) { accountGraph() }
        }
        val cmd = GoToNewAffiliateUsers(NewAffiliateUsersArguments(listOf(NewAccountAffiliateUser("cleo", "10%"))))
        compose.runOnIdle { accountRoutes.first { it.canRoute(cmd) }.navigate(nav, cmd) }
        // A reward that contains a percent sign must reach the screen unchanged as "10%".
        compose.onNodeWithText("10%").assertIsDisplayed()
    }
}
