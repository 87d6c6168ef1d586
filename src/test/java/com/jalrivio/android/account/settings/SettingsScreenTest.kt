package com.jalrivio.android.account.settings

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.account.AccountNotificationSettings
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerification
import com.jalrivio.shared.features.account.ui.settings.AccountState
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private val compose = createComposeRule()

    // The app's manifest declares no ComponentActivity, so it is registered before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    private val settings = AccountSettings(
        id = "1", twoFactorEnabled = false, fullName = "demotrader", whitelistedCountryCode = "GR",
        email = "demo@trader.example", timezone = null, vat = null, affiliate = null, newAffiliate = null,
        isKYCVerified = false, isPhoneVerified = false, notificationSettings = AccountNotificationSettings(emptyList()),
        extraStepVerification = ExtraStepVerification(), eliteBadge = false, accountPrivacy = AccountPrivacy(),
        allowedToVerifyPhone = false, accountBlockedUsers = emptyList(),
    )

    @Test
    fun detailsShowTheAccountAndTheLogoutConfirmationSendsItsAnswer() {
        val events = mutableListOf<SettingsContract.Event>()
        compose.setContent {
            SettingsContent(
                state = settingsPreviewState(SettingsTab.DETAILS).copy(
                    accountState = AccountState.Account(settings),
                    logoutStatus = LogoutStatus.CONFIRMATION,
                ),
                onEvent = { events += it },
            )
        }

        compose.onNodeWithText("demotrader").assertIsDisplayed()
        compose.onNodeWithText("demo@trader.example").assertIsDisplayed()
        compose.onNodeWithText("Are you sure you want to log out?").assertIsDisplayed()
        compose.onAllNodesWithText("Log out").onLast().performClick()

        assertEquals(SettingsContract.Event.OnLogoutAccepted(true), events.last())
    }
}
