/*
 * Drives each account view model with events and checks three things: what it sends to fake
 * repositories, how its state changes and where it navigates. Each test instance starts its own
 * Koin context, with a navigator that appends commands to navigated and trackers over a fake
 * tracker; the @After method stops that context. Repository fakes answer by method name and either
 * keep their own call list or append to the shared calls list through record. The send and started
 * helpers idle the main looper after every step, so work the view model posts is finished before
 * the next event or assertion.
 */
package com.jalrivio.shared.features.account

import com.jalrivio.shared.domain.account.AccountNotificationSettings
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerification
import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse
import com.jalrivio.shared.domain.account.PhoneNumber
import com.jalrivio.shared.domain.account.PhoneVerificationAttachmentResult
import com.jalrivio.shared.domain.account.PhoneVerificationInfo
import com.jalrivio.shared.domain.account.PhoneVerificationResult
import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.account.interactors.AffiliateClaimRewardsUseCase
import com.jalrivio.shared.domain.account.interactors.AttachPhoneForVerificationUseCase
import com.jalrivio.shared.domain.account.interactors.ChangePasswordUseCase
import com.jalrivio.shared.domain.account.interactors.DeleteAccountUseCase
import com.jalrivio.shared.domain.account.interactors.EnableTwoFactorUseCase
import com.jalrivio.shared.domain.account.interactors.GetAccountSettingsUseCase
import com.jalrivio.shared.domain.account.interactors.GetConnectedDevicesUseCase
import com.jalrivio.shared.domain.account.interactors.GetPhoneVerificationInfoUseCase
import com.jalrivio.shared.domain.account.interactors.GetTwoFactorTokenUseCase
import com.jalrivio.shared.domain.account.interactors.LogoutConnectedDevicesUseCase
import com.jalrivio.shared.domain.account.interactors.PhoneVerificationRepositoryContract
import com.jalrivio.shared.domain.account.interactors.RetrySendCodeForVerification
import com.jalrivio.shared.domain.account.interactors.UpdateNotificationSettingUseCase
import com.jalrivio.shared.domain.account.interactors.VerifyPhoneUseCase
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsSupportedUseCase
import com.jalrivio.shared.domain.auth.interactors.ChallengePasscodeUseCase
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.ExtraStepVerificationChangeUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetLoggedCountryUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.auth.interactors.SetPrivacyOptionsUseCase
import com.jalrivio.shared.domain.auth.interactors.UnBlockUserUseCase
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.countries.interactors.GetPreSelectedCountryUseCase
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.fake
import com.jalrivio.shared.domain.integrations.interactors.GetTelegramTokenUseCase
import com.jalrivio.shared.domain.integrations.interactors.IntegrationsRepositoryContract
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.account.GoToChangePasswordResult
import com.jalrivio.shared.domain.navigation.account.GoToPhoneVerificationResult
import com.jalrivio.shared.domain.navigation.account.GoToTwoFactorSetupResult
import com.jalrivio.shared.domain.navigation.account.GoToVerificationSession
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.verification.UserVerificationLevel
import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationGeneratedSession
import com.jalrivio.shared.domain.verification.VerificationInfo
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.VerificationLevelStatus
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType
import com.jalrivio.shared.domain.verification.interactors.CreateVerificationSessionUseCase
import com.jalrivio.shared.domain.verification.interactors.GetVerificationInfoUseCase
import com.jalrivio.shared.domain.verification.interactors.NameVisibilityUseCase
import com.jalrivio.shared.domain.verification.interactors.VerificationRepositoryContract
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesState
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountPasscodeValidity
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountState
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationViewModel
import com.jalrivio.shared.features.account.ui.settings.ExtraStepVerificationType
import com.jalrivio.shared.features.account.ui.settings.SettingsContract
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Navigator
import com.jalrivio.shared.viewmodel.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The account view models over fake repositories: each rule on good input and on a slip it checks. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelsTest {

    /**
     * Filled by the Koin navigator below; JUnit builds a new instance for each test, so this list
     * starts empty every time.
     */
    private val navigated = mutableListOf<NavigationCommand>()

    init {
        val tracker = fake<TrackerContract>().instance
        startKoin {
            modules(module {
                // Registered as Navigator, so view models that resolve that type get this
                // recorder; each navigate call adds one command per direction, in order.
                single<Navigator> {
                    object : Navigator {
                        override fun handlingDeepLink() = MutableStateFlow(false)
                        override fun directions() = MutableSharedFlow<List<NavigationDirection>>()
                        override suspend fun navigate(vararg directions: NavigationDirection) {
                            navigated += directions.map { it.command }
                        }
                        override fun reset() = Unit
                    }
                }
                single { TrackEventUseCase(tracker) }
                single { TrackScreenUseCase(tracker) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Events are handled one at a time with the looper idled in between, so a later event sees the
     * state that the earlier one produced; for example, the re-entered password is compared only
     * after the new password has been stored.
     */
    private fun <E : UiEvent> CoreViewModel<E, *>.send(vararg events: E) {
        events.forEach { onEvent(it); ShadowLooper.idleMainLooper() }
    }

    /**
     * start is a suspend call, so runBlocking waits for it; idling the looper afterwards lets any
     * work it posted finish before the test reads currentState.
     */
    private fun <M : CoreViewModel<*, *>> M.started(): M = apply { runBlocking { start() }; ShadowLooper.idleMainLooper() }

    /** Every repository call by method name and arguments (a suspend call carries its continuation last). */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Used by fakes whose calls must be checked with their arguments; fakes that skip it are
     * checked through their own call list.
     */
    private fun record(method: String, args: List<Any?>) {
        calls += method to args
    }

    @Test
    fun changePasswordSubmitsOnlyAValidMatchingPassword() {
        // Records each call and answers every method with success, so only the view model's own
        // checks can stop a submission.
        val repository = fake<AccountRepositoryContract> { m, a -> record(m, a); Result.success(Unit) }
        // The real validator is passed in, so its no-space rule decides whether the first submit
        // goes out.
        val model = ChangePasswordViewModel(ChangePasswordUseCase(repository.instance), PasswordValidator)
        model.send(
            ChangePasswordContract.Event.OnCurrentPasswordTyped("old"),
            ChangePasswordContract.Event.OnNewPasswordTyped("new pass"),
            ChangePasswordContract.Event.OnReenterPasswordTyped("new pass"),
            ChangePasswordContract.Event.OnSubmitClicked,
        )
        // A space fails the validator, so nothing is sent.
        assertTrue(repository.calls.isEmpty())

        // The current password field still holds "old" from the first round; only the new and
        // re-entered passwords change here.
        model.send(
            ChangePasswordContract.Event.OnNewPasswordTyped("n3w!"),
            ChangePasswordContract.Event.OnReenterPasswordTyped("n3w"),
        )
        // "n3w!" and "n3w" differ, so the submit button stays disabled.
        assertFalse(model.currentState.isSubmitButtonEnabled)
        model.send(
            ChangePasswordContract.Event.OnReenterPasswordTyped("n3w!"),
            ChangePasswordContract.Event.OnSubmitClicked,
        )
        // The first two arguments are the current and the new password; take(2) cuts off the rest,
        // such as the continuation.
        assertEquals(listOf("old", "n3w!"), calls.single { it.first == "changePassword" }.second.take(2))
        // A successful change clears the current password field.
        assertEquals("", model.currentState.currentPassword.text)
        // The success result is the only navigation, so the rejected first submit navigated
        // nowhere.
        assertEquals(listOf<NavigationCommand>(GoToChangePasswordResult(true)), navigated)
    }

    /**
     * Typing a new password after the re-entered one has been typed must cancel the earlier match.
     */
    @Test
    fun changePasswordWaitsForTheReenteredPasswordAfterTheNewOneChanges() {
        val repository = fake<AccountRepositoryContract> { m, a -> record(m, a); Result.success(Unit) }
        val model = ChangePasswordViewModel(ChangePasswordUseCase(repository.instance), PasswordValidator)
        model.send(
            ChangePasswordContract.Event.OnCurrentPasswordTyped("old"),
            ChangePasswordContract.Event.OnNewPasswordTyped("n3w!"),
            ChangePasswordContract.Event.OnReenterPasswordTyped("n3w!"),
            ChangePasswordContract.Event.OnNewPasswordTyped("n3w!x"),
            ChangePasswordContract.Event.OnSubmitClicked,
        )
        // "n3w!x" no longer matches "n3w!", so submit stays disabled and the click sends nothing.
        assertFalse(model.currentState.isSubmitButtonEnabled)
        assertTrue(repository.calls.isEmpty())
    }

    @Test
    fun deleteAccountChecksThePasscodeThenDeletesAndLogsOut() {
        // Accepts only "1234"; any other passcode fails the challenge.
        val cryptography = fake<CryptographyRepositoryContract> { _, a ->
            // The cryptography contract answers with Kotlin's own Result, which a proxy hands back
            // unboxed: Unit, or the Result's failure value.
            if ((a[0] as Passcode).code == "1234") Unit
            else kotlin.Result.failure<Unit>(IllegalArgumentException("wrong")).let { boxed ->
                kotlin.Result::class.java.getDeclaredField("value").apply { isAccessible = true }.get(boxed)
            }
        }
        // A var, so the second half of the test can switch the delete answer to a failure; the
        // account fake answers every method with this value.
        var deleteAnswer: Result<String> = Result.success("bye")
        val account = fake<AccountRepositoryContract> { _, _ -> deleteAnswer }
        // Logout succeeds; the test later checks how many times it was called.
        val auth = fake<AuthRepositoryContract> { _, _ -> Result.success(Unit) }
        val model = DeleteAccountViewModel(
            ChallengePasscodeUseCase(cryptography.instance),
            DeleteAccountUseCase(account.instance, auth.instance),
        )

        // Four characters trigger the check, and "9999" fails it.
        model.send(DeleteAccountContract.Event.OnPasscodeTyped("9999"))
        assertEquals(DeleteAccountPasscodeValidity.INVALID, model.currentState.validity)
        // A fifth character is ignored; the failed check already cleared the field.
        model.send(DeleteAccountContract.Event.OnPasscodeTyped("12345"))
        assertEquals("", model.currentState.code)
        assertEquals(DeleteAccountPasscodeValidity.INVALID, model.currentState.validity)
        // The right passcode passes the check and enables submit.
        model.send(DeleteAccountContract.Event.OnPasscodeTyped("1234"))
        assertTrue(model.currentState.isSubmitButtonEnabled)

        // Submitting only opens the confirmation modal; nothing is deleted until the user accepts
        // it.
        model.send(DeleteAccountContract.Event.OnSubmitButtonClicked)
        assertTrue(model.currentState.isModalVisible)
        assertTrue(account.calls.isEmpty())
        model.send(DeleteAccountContract.Event.OnDeleteAccountAccepted)
        // The success message from the repository ends up in the state.
        assertEquals(DeleteAccountState.Success("bye"), model.currentState.deleteAccountState)
        // A successful delete is followed by exactly one logout and a return to the splash.
        assertEquals(listOf("logout"), auth.calls)
        assertEquals(listOf<NavigationCommand>(GoToSplash()), navigated)

        // An unauthorized failure also leads to the splash, flagged as coming after an
        // unauthorized error.
        deleteAnswer = Result.failure(UnauthorizedException("expired"))
        model.send(DeleteAccountContract.Event.OnDeleteAccountAccepted)
        assertEquals(GoToSplash(SplashInput(afterUnauthorizedError = true)), navigated.last())
        // Still only one logout, so the failed delete did not log out again.
        assertEquals(listOf("logout"), auth.calls)
    }

    @Test
    fun twoFactorSetupSendsOnlyATypedCodeAndReportsTheResult() {
        val repository = fake<AccountRepositoryContract> { m, a ->
            record(m, a)
            // Loading the token fails, while every other call succeeds.
            if (m == "getTwoFactorToken") Result.failure<Unit>(ServiceException(500, "down")) else Result.success(Unit)
        }
        val model = TwoFactorSetupViewModel(
            GetTwoFactorTokenUseCase(repository.instance),
            EnableTwoFactorUseCase(repository.instance),
            CopyToClipboardUseCase(fake<SystemRepositoryContract>().instance),
        ).started()
        // Loading ends even though the token request failed.
        assertFalse(model.currentState.isLoading)

        // A blank code never reaches the repository.
        model.send(TwoFactorSetupContract.Event.OnConfirmationCodeTyped("  "), TwoFactorSetupContract.Event.OnSetupSubmitted)
        assertTrue(calls.none { it.first == "enableTwoFactor" })

        model.send(TwoFactorSetupContract.Event.OnConfirmationCodeTyped("123456"), TwoFactorSetupContract.Event.OnSetupSubmitted)
        // The typed code is the first argument of the enable call.
        assertEquals("123456", calls.single { it.first == "enableTwoFactor" }.second[0])
        model.send(TwoFactorSetupContract.Event.OnBackClicked)
        // A successful enable navigates with true; going back afterwards navigates with false.
        assertEquals(listOf<NavigationCommand>(GoToTwoFactorSetupResult(true), GoToTwoFactorSetupResult(false)), navigated)
    }

    @Test
    fun connectedDevicesLogoutEndsTheSessionOrShowsTheError() {
        var answer: Result<String> = Result.failure(ServiceException(500, "down"))
        // Only logoutDevices uses the switchable answer; any other call, such as loading the
        // device list, gets an empty list.
        val account = fake<AccountRepositoryContract> { m, _ -> if (m == "logoutDevices") answer else Result.success(emptyList<Any>()) }
        val auth = fake<AuthRepositoryContract> { _, _ -> Result.success(Unit) }
        val model = ConnectedDevicesViewModel(
            GetConnectedDevicesUseCase(account.instance),
            LogoutConnectedDevicesUseCase(account.instance),
            LogoutUseCase(auth.instance),
        )

        model.send(ConnectedDevicesContract.Event.LogoutDevicesClicked)
        // A failed logout shows the error and leaves the session alone, with no logout call.
        assertTrue(model.currentState.connectedDevicesState is ConnectedDevicesState.Error)
        assertTrue(auth.calls.isEmpty())

        answer = Result.success("done")
        model.send(ConnectedDevicesContract.Event.LogoutDevicesClicked)
        // On success the message is kept, the session is logged out once and the app goes to the
        // splash.
        assertEquals(ConnectedDevicesState.LogoutDevicesSuccess("done"), model.currentState.connectedDevicesState)
        assertEquals(listOf("logout"), auth.calls)
        assertEquals(listOf<NavigationCommand>(GoToSplash()), navigated)
    }

    @Test
    fun phoneVerificationAttachesTheTypedNumberThenVerifiesTheCode() {
        // Every call is recorded. The info call reports three retries and no phone yet, and any
        // call other than info or verify is answered as an attachment with two retries left.
        val phones = fake<PhoneVerificationRepositoryContract> { m, a ->
            record(m, a)
            when (m) {
                "getPhoneVerificationInfo" -> Result.success(PhoneVerificationInfo(retriesLeft = 3, phone = null))
                "verifyPhone" -> Result.success(PhoneVerificationResult("ok"))
                else -> Result.success(PhoneVerificationAttachmentResult("sent", retriesLeft = 2, retryIn = 0))
            }
        }
        // The auth fake answers every call with Greece, which becomes the preselected country.
        val auth = fake<AuthRepositoryContract> { _, _ -> Country.GREECE }
        val model = PhoneVerificationViewModel(
            fake<SessionRepositoryContract>().instance,
            GetLoggedCountryUseCase(auth.instance),
            GetPhoneVerificationInfoUseCase(phones.instance),
            AttachPhoneForVerificationUseCase(phones.instance),
            RetrySendCodeForVerification(phones.instance),
            VerifyPhoneUseCase(phones.instance),
        ).started()
        assertEquals(Country.GREECE, model.currentState.selectedCountry)

        // A code typed before the phone is submitted, and letters in the phone, are dropped.
        model.send(PhoneVerificationContract.Event.OnCodeTyped("11"), PhoneVerificationContract.Event.OnPhoneTyped("69a12"))
        assertEquals("", model.currentState.code)
        model.send(PhoneVerificationContract.Event.OnSubmitClicked)
        // Letters were dropped from the typed phone, so "69a12" is attached as "6912" together
        // with the selected country.
        assertEquals(PhoneNumber(Country.GREECE, "6912"), calls.single { it.first == "attachPhoneForVerification" }.second[0])
        assertTrue(model.currentState.phoneSubmitted)

        // Once the phone has been submitted, phone typing is ignored and a code can be typed.
        model.send(
            PhoneVerificationContract.Event.OnPhoneTyped("000"),
            PhoneVerificationContract.Event.OnCodeTyped("12x3"),
            PhoneVerificationContract.Event.OnSubmitClicked,
        )
        // "000" did not replace the submitted phone.
        assertEquals("6912", model.currentState.phone)
        // Non-digits are dropped from the code, so "12x3" is verified as "123".
        assertEquals("123", calls.single { it.first == "verifyPhone" }.second[0])
        assertEquals(listOf<NavigationCommand>(GoToPhoneVerificationResult(true)), navigated)
    }

    @Test
    fun settingsExtraStepChangeAsksForACodeOnlyForANewValue() {
        // Withdrawals currently use "email", and the test changes that setting.
        val settings = AccountSettings(
            id = "1", twoFactorEnabled = true, fullName = "demo", whitelistedCountryCode = "GR", email = "e",
            timezone = null, vat = null, affiliate = null, newAffiliate = null, isKYCVerified = true,
            isPhoneVerified = true, notificationSettings = AccountNotificationSettings(emptyList()),
            extraStepVerification = ExtraStepVerification(withdrawals = "email", trading = ""), eliteBadge = false,
            accountPrivacy = AccountPrivacy(), allowedToVerifyPhone = false, accountBlockedUsers = emptyList(),
        )
        val account = fake<AccountRepositoryContract> { m, a ->
            record(m, a)
            when {
                m == "getSettings" -> Result.success(settings)
                // The third argument is the security code: without one the fake answers that a
                // code was sent, and with one it confirms the change.
                a[2] == null -> Result.success(ExtraStepVerificationResponse.ExtraStepVerificationResponse201("code sent"))
                else -> Result.success(ExtraStepVerificationResponse.ExtraStepVerificationResponseOK("changed"))
            }
        }
        // The authentication method is passcode, and every other biometrics query answers false.
        val biometrics = fake<BiometricsRepositoryContract> { m, _ ->
            if (m == "getAuthenticationMethod") VerificationMethod.PASSCODE else false
        }
        // started loads the settings, and the next line checks that they reach the state
        // unchanged.
        val model = SettingsViewModel(
            BiometricsSupportedUseCase(biometrics.instance),
            GetAuthenticationMethodUseCase(biometrics.instance),
            GetAccountSettingsUseCase(account.instance),
            AffiliateClaimRewardsUseCase(account.instance),
            CopyToClipboardUseCase(fake<SystemRepositoryContract>().instance),
            LogoutUseCase(fake<AuthRepositoryContract>().instance),
            BiometricsEnrolledUseCase(biometrics.instance),
            BiometricsEnableUseCase(biometrics.instance),
            UpdateNotificationSettingUseCase(account.instance),
            GetTelegramTokenUseCase(fake<IntegrationsRepositoryContract>().instance),
            NotificationPermissionCheckUseCase(fake<SystemRepositoryContract> { _, _ -> true }.instance),
            ExtraStepVerificationChangeUseCase(account.instance),
            SetPrivacyOptionsUseCase(account.instance),
            UnBlockUserUseCase(account.instance),
        ).started()
        assertEquals(settings, model.currentState.accountState.visibleSettings)

        val withdrawals = ExtraStepVerificationType.WITHDRAWALS.type
        // Choosing the value that is already set sends nothing.
        model.send(SettingsContract.Event.OnExtraVerificationChanged(withdrawals, "email"))
        assertTrue(calls.none { it.first == "extraStepVerificationChange" })

        // A new value is sent without a code, and the code-sent answer opens the dialog with the
        // answer's text.
        model.send(SettingsContract.Event.OnExtraVerificationChanged(withdrawals, "2fa"))
        val dialog = model.currentState.extraStepVerificationDialogState
        assertTrue(dialog.isExtraStepVerificationDialogVisible)
        assertEquals("code sent", dialog.dialogText)

        // Two codes are typed, and the submission carries the last one, "123456".
        model.send(
            SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped("1234567"),
            SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped("123456"),
            SettingsContract.Event.OnExtraVerificationSecurityCodeSubmit,
        )
        // This is the last of two change calls; the first went out without a code when the dialog
        // opened.
        val submitted = calls.filter { it.first == "extraStepVerificationChange" }.last().second
        assertEquals(listOf(withdrawals, "2fa", "123456"), submitted.take(3))
        val closed = model.currentState.extraStepVerificationDialogState
        // The confirmed change closes the dialog and exposes the answer's message.
        assertFalse(closed.isExtraStepVerificationDialogVisible)
        assertEquals("changed", closed.extraVerificationStepChangeSuccess.value)
    }

    @Test
    fun verificationInfoStartsASessionForADocumentThatNeedsNoForm() {
        // Each level carries one address document that needs neither name nor country and has a
        // single subtype with id "4".
        fun level(id: String, type: VerificationLevelStatusType) = VerificationLevel(
            id = id, name = "L$id", externalLink = "", maxVolume = 100f,
            status = VerificationLevelStatus(type, ""),
            documents = listOf(
                VerificationDocument(
                    VerificationDocumentType.ADDRESS, needsName = false, needsCountry = false,
                    subtypes = listOf(VerificationDocumentSubtype("4", "Bank statement", 1)),
                ),
            ),
        )
        val verified = level("1", VerificationLevelStatusType.VERIFIED)
        val available = level("3", VerificationLevelStatusType.AVAILABLE)
        // The info call returns both levels with the user at level "1"; any other call returns the
        // generated session token.
        val verification = fake<VerificationRepositoryContract> { m, a ->
            record(m, a)
            if (m == "info") Result.success(
                VerificationInfo(listOf(verified, available), UserVerificationLevel("1", 0f, null, "", "", "GR"))
            ) else Result.success(VerificationGeneratedSession("h4sh"))
        }
        val account = fake<AccountRepositoryContract>()
        val model = VerificationInfoViewModel(
            GetVerificationInfoUseCase(verification.instance),
            CreateVerificationSessionUseCase(verification.instance),
            NameVisibilityUseCase(verification.instance),
            GetPreSelectedCountryUseCase(fake<CountriesRepositoryContract> { _, _ -> Country.GREECE }.instance),
            SetExtraAccountInfoUseCase(account.instance),
        ).started()
        // The country from the countries fake is preselected.
        assertEquals(Country.GREECE, model.currentState.selectedCountry)

        model.send(VerificationInfoContract.Event.OnLevelClicked(verified))
        // Clicking the verified level only shows its info.
        assertTrue(model.currentState.step is VerificationStep.Info)

        model.send(VerificationInfoContract.Event.OnLevelClicked(available))
        // Clicking an available level opens the document selector.
        assertTrue(model.currentState.step is VerificationStep.DocumentSelector)
        model.send(VerificationInfoContract.Event.OnDocumentSubtypeSelected(available.documents[0].subtypes[0]))
        // Choosing the subtype goes straight to generateRequest with level "3" and subtype "4",
        // with no form step in between.
        assertEquals(listOf("3", "4", null, null, false), calls.single { it.first == "generateRequest" }.second.take(5))
        // The returned token opens the verification session, marked as coming from the info
        // screen.
        assertEquals(listOf<NavigationCommand>(GoToVerificationSession(token = "h4sh", fromInfo = true)), navigated)
    }
}
