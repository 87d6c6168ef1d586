/*
 * Checks the splash boot sequence. SplashViewModel loads payment definitions, asks for the
 * authentication method, checks the notification permission and consults deep links, each through
 * a use case over a fake or a real UnhandledDeepLinkRepository. The mutable definitions and
 * permissionGranted fields decide what the fakes report, so a test can fail the load, make it
 * succeed and retry on the same view model. start runs the boot, currentState shows bootState and
 * permissionState, and navigation is read from the base class's navigator; the first test advances
 * its dispatcher to reach the final boot state.
 */
package com.jalrivio.shared.features.connect.ui.splash

import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.DeleteOldCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.MarkAuthenticationUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.UnhandledDeepLinkExistsUseCase
import com.jalrivio.shared.domain.payments.InitializeDefinitionsUseCase
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.system.RegisterForNotificationsUseCase
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.app.deeplink.UnhandledDeepLinkRepository
import com.jalrivio.shared.features.connect.ui.splash.SplashContract.Event
import com.jalrivio.shared.features.fake
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashViewModelTest : ViewModelTestBase() {

    /**
     * Starts as an offline failure so the first boot ends in an error.
     */
    private var definitions: Result<Unit> = Result.failure(IOException("offline"))
    /**
     * Read by the permission fake on each call, so a test must set it before start.
     */
    private var permissionGranted = true
    /**
     * The permission is always reported as required, so the user's answer can hold up the boot.
     */
    private val system = fake<SystemRepositoryContract> { name, _ ->
        when (name) {
            "isNotificationsPermissionAccepted" -> permissionGranted
            "isNotificationPermissionRequired" -> true
            else -> null
        }
    }
    /**
     * One repository shared by the consume and exists use cases.
     */
    private val links = UnhandledDeepLinkRepository()
    /**
     * MarkAuthenticationUseCase's fake answers success to any call; DeleteOldCredentialsUseCase's
     * fake answers nothing.
     */
    private val viewModel = SplashViewModel(
        SplashInput(),
        MarkAuthenticationUseCase(fake { _, _ -> Result.success(Unit) }),
        InitializeDefinitionsUseCase(fake { name, _ -> if (name == "initializeDefinitions") definitions else null }),
        GetAuthenticationMethodUseCase(fake { name, _ -> if (name == "getAuthenticationMethod") VerificationMethod.PASSCODE else null }),
        DeleteOldCredentialsUseCase(fake()),
        NotificationPermissionCheckUseCase(system),
        NotificationPermissionRequiredUseCase(system),
        RegisterForNotificationsUseCase(system),
        ConsumeLatestDeepLinkUseCase(links),
        UnhandledDeepLinkExistsUseCase(links),
    )

    // A failed definitions load shows the error; the retry loads them and a returning user
    // goes on to unlock with the passcode.
    @Test
    fun bootRetriesTheDefinitionsThenAsksAReturningUserForThePasscode() {
        // start runs inside runBlocking, so the boot has finished before the assert, and with
        // definitions failing bootState is an error.
        runBlocking { viewModel.start() }
        assertTrue(viewModel.currentState.bootState is BootState.Error)

        // The next load succeeds; the same view model retries and nothing is rebuilt.
        definitions = Result.success(Unit)
        viewModel.onEvent(Event.OnRetryClicked)
        // With PASSCODE as the method, the retry leads to unlock, the returning-user path.
        assertEquals(listOf(GoToPasscode(PasscodeInput.Unlock)), navigator.commands)
        // bootState is only checked once 351 ms of virtual time have passed.
        dispatcher.scheduler.advanceTimeBy(351)
        assertEquals(BootState.Success(isLoggedIn = true), viewModel.currentState.bootState)
    }

    // A refused notification permission, which the app requires, holds the boot on the denial.
    @Test
    fun refusedNotificationPermissionHoldsTheBoot() {
        // Definitions load this time, so only the permission can stop the boot.
        definitions = Result.success(Unit)
        permissionGranted = false
        runBlocking { viewModel.start() }
        assertEquals(NotificationPermissionState.REQUESTING, viewModel.currentState.permissionState)
        // Refusing moves the state from REQUESTING to DENIED, and no navigation follows.
        viewModel.onEvent(Event.OnNotificationPermissionSubmitted(isAccepted = false))
        assertEquals(NotificationPermissionState.DENIED, viewModel.currentState.permissionState)
        assertTrue(navigator.commands.isEmpty())
    }
}
