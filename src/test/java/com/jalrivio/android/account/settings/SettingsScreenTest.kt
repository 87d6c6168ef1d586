/*
 * Drives the SettingsContent composable directly with hand-built settings states and records every
 * event it emits, so each test can assert on the last event after a click. The compose rule is
 * wrapped in the JUnit rule chain from withComponentActivity, which is why only the chain carries
 * @get:Rule. The blocked-users test keeps its state in a Compose mutableStateOf, so reassigning it
 * recomposes the same content the way a view model's reply would, without a second setContent.
 */
package com.jalrivio.android.account.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountNotificationSettings
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerification
import com.jalrivio.shared.features.account.ui.settings.AccountState
import com.jalrivio.shared.features.account.ui.settings.BlockAccountState
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.jalrivio.android.withComponentActivity
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Not annotated as a rule itself; it runs only through the chain below.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * Shared account fixture: its fullName and email are the texts the details test looks for, and
     * the blocked test copies it with one blocked user added.
     */
    private val settings = AccountSettings(
        id = "1", twoFactorEnabled = false, fullName = "demotrader", whitelistedCountryCode = "GR",
        email = "demo@trader.example", timezone = null, vat = null, affiliate = null, newAffiliate = null,
        isKYCVerified = false, isPhoneVerified = false, notificationSettings = AccountNotificationSettings(emptyList()),
        extraStepVerification = ExtraStepVerification(), eliteBadge = false, accountPrivacy = AccountPrivacy(),
        allowedToVerifyPhone = false, accountBlockedUsers = emptyList(),
    )

    @Test
    fun detailsShowTheAccountAndTheLogoutConfirmationSendsItsAnswer() {
        // Events are kept in emission order and only the last is asserted, so events fired earlier
        // by composition or other clicks do not affect the result.
        val events = mutableListOf<SettingsContract.Event>()
        compose.setContent {
            // The DETAILS preview state is copied with a loaded account and logoutStatus
            // CONFIRMATION, so the logout confirmation is composed from the first frame.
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
        // "Log out" matches more than one node; onLast takes the last one in the semantics tree,
        // and the assertion below shows it is the confirming button because it yields
        // OnLogoutAccepted(true).
        compose.onAllNodesWithText("Log out").onLast().performClick()

        assertEquals(SettingsContract.Event.OnLogoutAccepted(true), events.last())
    }

    // The blocked tab lists the blocked user; its unblock button asks to unblock them, and the
    // sheet that the view model then opens submits the unblock.
    @Test
    fun blockedTabAsksToUnblockAUserAndItsSheetSubmitsIt() {
        val events = mutableListOf<SettingsContract.Event>()
        val blocked = AccountBlockedUser("spammer")
        // Delegated to snapshot state so the assignment further down recomposes the content that
        // setContent installs once.
        var state by mutableStateOf(
            settingsPreviewState(SettingsTab.BLOCKED).copy(
                accountState = AccountState.Account(settings.copy(accountBlockedUsers = listOf(blocked))),
            ),
        )
        compose.setContent { SettingsContent(state = state, onEvent = { events += it }) }

        // the pager follows the tab row, not the state's selectedTab
        compose.onNodeWithText("Blocked").performScrollTo().performClick()
        compose.onNodeWithText("spammer").assertIsDisplayed()
        compose.onNodeWithText("Unblock").performClick()
        assertEquals(SettingsContract.Event.OnAccountUnblockClicked(blocked), events.last())

        // Sets what the view model would set after OnAccountUnblockClicked: the Unblock sheet
        // state and the account it applies to; the sheet's texts then appear on recomposition.
        state = state.copy(blockAccountState = BlockAccountState.Unblock, blockedAccount = blocked)
        compose.onNodeWithText("Unblock this profile?").assertIsDisplayed()
        compose.onNodeWithText("Unblock profile").performClick()
        // The submit event takes no arguments, so the test checks only that the sheet's confirming
        // button sends it.
        assertEquals(SettingsContract.Event.OnAccountUnblockSubmit, events.last())
    }
}
