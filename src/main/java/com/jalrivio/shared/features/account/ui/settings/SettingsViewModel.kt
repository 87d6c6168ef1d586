/*
 * Drives the account settings screen. It holds one SettingsContract.State, which starts with no
 * account, the details tab, unavailable biometrics and no logout in progress, and it turns each
 * SettingsContract.Event into navigation, use-case calls and state updates. Settings are fetched
 * on start, on refresh and after several successful changes, always in a separate coroutine. Most
 * other branches suspend on a use case in place. Each use case returns a Result whose success and
 * failure are checked separately, and errors end up as one-shot Effect values or, for unauthorized
 * sessions, as a return to the splash screen. Every setState in this class uses one of the private
 * State extensions at the bottom, and each of them returns a new State.
 */
package com.jalrivio.shared.features.account.ui.settings

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState
import com.jalrivio.shared.domain.account.interactors.AffiliateClaimRewardsUseCase
import com.jalrivio.shared.domain.account.interactors.GetAccountSettingsUseCase
import com.jalrivio.shared.domain.account.interactors.UpdateNotificationSettingUseCase
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsSupportedUseCase
import com.jalrivio.shared.domain.auth.interactors.ExtraStepVerificationChangeUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.auth.interactors.SetPrivacyOptionsUseCase
import com.jalrivio.shared.domain.auth.interactors.UnBlockUserUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.integrations.interactors.GetTelegramTokenUseCase
import com.jalrivio.shared.domain.navigation.account.AffiliateLeaderboardArguments
import com.jalrivio.shared.domain.navigation.account.GoToAccountActivity
import com.jalrivio.shared.domain.navigation.account.GoToAffiliateLeaderboard
import com.jalrivio.shared.domain.navigation.account.GoToChangePassword
import com.jalrivio.shared.domain.navigation.account.GoToConnectedDevices
import com.jalrivio.shared.domain.navigation.account.GoToDeleteAccount
import com.jalrivio.shared.domain.navigation.account.GoToNewAffiliateUsers
import com.jalrivio.shared.domain.navigation.account.GoToPhoneVerification
import com.jalrivio.shared.domain.navigation.account.GoToRewards
import com.jalrivio.shared.domain.navigation.account.GoToTwoFactorSetup
import com.jalrivio.shared.domain.navigation.account.GoToVerificationInfo
import com.jalrivio.shared.domain.navigation.account.NewAffiliateUsersArguments
import com.jalrivio.shared.domain.navigation.account.RewardsArgument
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToAppSettings
import com.jalrivio.shared.domain.navigation.general.GoToBiometricsEnroll
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Effect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The base class receives the initial state and a SettingsEventsInterceptor.
 * getAccountSettingsUseCase and resolveBiometricsStatus are internal, so the rest of the module
 * can reach them, while the other dependencies are private.
 */
internal class SettingsViewModel(
    private val biometricsSupportedUseCase: BiometricsSupportedUseCase,
    private val getAuthenticationMethodUseCase: GetAuthenticationMethodUseCase,
    internal val getAccountSettingsUseCase: GetAccountSettingsUseCase,
    private val affiliateClaimRewardsUseCase: AffiliateClaimRewardsUseCase,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val biometricsEnrolledUseCase: BiometricsEnrolledUseCase,
    private val biometricsEnableUseCase: BiometricsEnableUseCase,
    private val updateNotificationSettingUseCase: UpdateNotificationSettingUseCase,
    private val getTelegramTokenUseCase: GetTelegramTokenUseCase,
    private val notificationPermissionCheckUseCase: NotificationPermissionCheckUseCase,
    private val extraStepVerificationChangeUseCase: ExtraStepVerificationChangeUseCase,
    private val setPrivacyOptionsUseCase: SetPrivacyOptionsUseCase,
    private val unBlockUserUseCase: UnBlockUserUseCase,
) : CoreViewModel<SettingsContract.Event, SettingsContract.State>(
    initialState = SettingsContract.State(
        accountState = AccountState.None,
        selectedTab = SettingsTab.DETAILS,
        biometricsStatus = BiometricsStatus.UNAVAILABLE,
        logoutStatus = LogoutStatus.NONE,
    ),
    eventsInterceptor = SettingsEventsInterceptor()
) {

    /**
     * This only launches the fetch, so it returns before any settings arrive.
     */
    override suspend fun handleStartEvent() {
        getAccountSettings()
    }

    @Suppress("LongMethod")
    override suspend fun handleEvent(event: SettingsContract.Event) {
        // Branches that await a use case finish only when it returns, while every
        // getAccountSettings call inside them is launched and not awaited.
        when (event) {
            is SettingsContract.Event.OnRefresh -> {
                getAccountSettings()
            }

            is SettingsContract.Event.OnTabSelected -> {
                // Entering the verifications tab triggers a fresh fetch, but because the fetch is
                // launched, the tab switch on the next line happens without waiting for it.
                if (event.tab == SettingsTab.VERIFICATIONS) getAccountSettings()
                setState { withSelectedTab(event) }
            }

            is SettingsContract.Event.OnProfileClicked -> {
                // Only a loaded Account state yields a profile id. In any other account state the
                // click is ignored.
                val user = ((currentState.accountState as? AccountState.Account)?.settings?.id) ?: return
                navigate(destination = GoToTraderProfile(user))
            }

            is SettingsContract.Event.OnChangePasswordClicked -> {
                navigate(destination = GoToChangePassword)
            }

            is SettingsContract.Event.OnPasswordChangedSuccessfully -> {
                // passwordChanged gets a one-shot true Effect, so the UI reacts once to the
                // successful change.
                setState { withTrueEffect() }
            }

            is SettingsContract.Event.OnDeleteAccountClicked -> {
                navigate(destination = GoToDeleteAccount)
            }

            is SettingsContract.Event.OnLogoutClicked -> {
                // Logout takes two steps: this only asks for confirmation, and OnLogoutAccepted
                // carries the user's answer.
                setState { withLogoutConfirmation() }
            }

            is SettingsContract.Event.OnLogoutAccepted -> {
                // On accept, the status becomes PROCESSING before the logout use case is awaited,
                // then the screen navigates to the splash screen with no input. A decline sets the
                // status back to NONE, which closes the confirmation.
                if (event.isAccepted) {
                    setState { withLogoutProcessing() }
                    logoutUseCase()
                    navigate(destination = GoToSplash())
                } else {
                    setState { withLogoutNone() }
                }
            }

            is SettingsContract.Event.OnAffiliateUrlCopyClicked -> {
                // Settings are read through visibleSettings rather than the Account cast. A
                // missing affiliate or a null url ends the event without copying anything and
                // without the affiliateCopied effect.
                val accountAffiliate = currentState.accountState.visibleSettings?.affiliate ?: return
                val url = accountAffiliate.url ?: return
                copyToClipboardUseCase(CLIPBOARD_TAG_AFFILIATE_url, url)
                setState { withDialogOpenedEffect() }
            }

            is SettingsContract.Event.OnRewardsClicked -> {
                // Rewards are read only from a loaded Account state, so a click in any other state
                // does nothing.
                val rewards =
                    ((currentState.accountState as? AccountState.Account)?.settings?.affiliate?.rewards) ?: return
                navigate(destination = GoToRewards(argument = RewardsArgument(rewards = rewards)))
            }

            is SettingsContract.Event.OnAffiliateUsersClicked -> {
                // Users come from the loaded Account or, failing that, from the settings an Error
                // state still carries. Navigation happens only for the WithUsers variant, and only
                // its inner users list is passed on.
                val users = ((currentState.accountState as? AccountState.Account)?.settings?.newAffiliate?.users
                    ?: (currentState.accountState as? AccountState.Error)?.visibleSettings?.newAffiliate?.users)
                        as? NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers ?: return
                navigate(destination = GoToNewAffiliateUsers(NewAffiliateUsersArguments(users = users.users)))
            }

            is SettingsContract.Event.OnAffiliateLeaderboardClicked -> {
                // The same fallback applies here: the leaderboard is read from Account, then from
                // Error, and a null in both cases returns without navigating.
                val users =
                    ((currentState.accountState as? AccountState.Account)?.settings?.newAffiliate?.leaderboard
                        ?: (currentState.accountState as? AccountState.Error)?.visibleSettings?.newAffiliate?.leaderboard)
                            ?: return
                navigate(destination = GoToAffiliateLeaderboard(arguments = AffiliateLeaderboardArguments(leaderboard = users)))
            }

            is SettingsContract.Event.OnAffiliateClaimRewards -> {
                onAffiliateClaimRewards()
            }

            is SettingsContract.Event.OnTwoFactorEnabled -> {
                // Marks two-factor as on locally, without a fetch. The update happens only when
                // settings are visible and twoFactorEnabled is false; the copy with it set to true
                // is stored as a loaded Account, replacing whatever accountState held. If it is
                // already true or no settings are visible, nothing changes.
                currentState.accountState.visibleSettings.takeIf { it?.twoFactorEnabled == false }
                    ?.let {
                        it.copy(twoFactorEnabled = true) to this
                    }?.let { (accountSettings, model) ->
                        model.setState { withAccountSettings(accountSettings) }
                    }
            }

            is SettingsContract.Event.OnTwoFactorEnableClicked -> {
                // The setup screen opens only while two-factor is off. With two-factor on, or with
                // no settings visible, the click does nothing.
                currentState.accountState.visibleSettings.takeIf { it?.twoFactorEnabled == false }
                    ?.let {
                        navigate(destination = GoToTwoFactorSetup)
                    }
            }

            is SettingsContract.Event.OnBiometricsClicked -> {
                onBiometricsClicked(event.isEnabled)
            }

            is SettingsContract.Event.OnAccountVerificationClicked -> {
                // Navigation requires visible settings, but the settings themselves are not passed
                // to the destination.
                currentState.accountState.visibleSettings
                    ?.let { navigate(destination = GoToVerificationInfo) }
            }

            is SettingsContract.Event.OnAppThemeChangeRequest -> {
                // The selected theme is wrapped in an Effect for the UI to apply, and
                // OnAppThemeChangedSuccessfully later replaces it with Effect(null).
                setState { withAppThemeRequest(event) }
            }

            is SettingsContract.Event.OnAppThemeChangedSuccessfully -> {
                setState { withThemeEffectCleared() }
            }

            is SettingsContract.Event.OnPhoneVerificationClicked -> {
                // Opens phone verification only when the visible settings say the phone is not
                // verified. A verified phone, or no settings, ignores the click.
                currentState.accountState.visibleSettings.takeIf { it?.isPhoneVerified == false }
                    ?.let { navigate(destination = GoToPhoneVerification) }
            }

            is SettingsContract.Event.OnPhoneVerified -> {
                // Sets isPhoneVerified on the visible settings and stores them as a loaded
                // Account. No fetch follows.
                currentState.accountState.visibleSettings
                    ?.let { setState { withPhoneVerified(it) } }
            }

            is SettingsContract.Event.OnConnectedDevicesClicked -> {
                navigate(destination = GoToConnectedDevices)
            }

            is SettingsContract.Event.OnAccountActivityClicked -> {
                navigate(destination = GoToAccountActivity)
            }

            is SettingsContract.Event.OnNotificationProviderChanged -> {
                // Three cases are checked in order. Enabling Telegram starts token enrollment.
                // Enabling push when notificationPermissionCheckUseCase reports false only raises
                // the permission effect and leaves the settings untouched; thanks to the
                // short-circuit, the check runs only for an enabling push event. Everything else,
                // including any disable, goes to the update use case. With no visible settings the
                // event is dropped.
                currentState.accountState.visibleSettings?.let { accountSettings ->
                    when {
                        event.provider is AccountNotificationProvider.Telegram && event.provider.isEnabled -> {
                            startTelegramEnroll(accountSettings, event.provider)
                        }

                        event.provider is AccountNotificationProvider.Push
                                && event.provider.isEnabled
                                && !notificationPermissionCheckUseCase() -> {
                            setState { withNotificationEffect() }
                        }

                        else -> {
                            onNotificationProviderChanged(accountSettings, event.provider)
                        }
                    }
                }
            }

            is SettingsContract.Event.OnNotificationPermissionRequest -> {
                navigate(destination = GoToAppSettings)
            }

            is SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped -> {
                // Codes longer than 6 characters are rejected, so a code stored through this event
                // never exceeds 6 characters. Shorter or empty codes are stored exactly as typed.
                if (event.code.length > 6) return
                setState { withExtraStepCode(event) }
            }

            is SettingsContract.Event.OnExtraStepVerificationDialogDismissed -> {
                // Only the dialog is hidden. The type, value and code typed so far stay in
                // extraStepVerificationInfo.
                setState { withExtraStepDialogReset(model = this@SettingsViewModel) }
            }

            is SettingsContract.Event.OnExtraVerificationSecurityCodeSubmit -> {
                // This is the second step of a change: the type and value saved by the 201
                // response in OnExtraVerificationChanged are sent again, now together with the
                // typed code.
                val type = currentState.extraStepVerificationInfo.type
                val value = currentState.extraStepVerificationInfo.value
                val code = currentState.extraStepVerificationInfo.securityCode
                val result = extraStepVerificationChangeUseCase(type, value, code)

                // On success the dialog closes with an Effect holding the OK message, or an empty
                // string for any other response variant, and settings are refetched. If no
                // settings are visible, nothing is written and the dialog stays as it was.
                if (result.isSuccess) {
                    val extraStepVerificationResponse = result.getOrThrow()
                    val visibleSettings = currentState.accountState.visibleSettings
                    val message = (extraStepVerificationResponse as?
                            ExtraStepVerificationResponse.ExtraStepVerificationResponseOK)?.msg ?: ""
                    if (visibleSettings != null) {
                        setState { withExtraStepDialogEffect(model = this@SettingsViewModel, s = message) }
                        getAccountSettings()
                    }
                }

                // A failure keeps the dialog visible and shows the exception message, or an empty
                // string, as its Error state, so another code can be typed and submitted.
                result.exceptionOrNull()?.let {
                    setState { withExtraStepDialogException(model = this@SettingsViewModel, it) }
                }
            }

            is SettingsContract.Event.OnExtraVerificationChanged -> {
                // Returns early, without sending anything, when the requested value equals the
                // current one for that type or when the type is neither withdrawals nor trading.
                // Example: if the current withdrawals value is X, an event for withdrawals X
                // returns, while one for Y proceeds.
                if (checkExtraStepVerificationValueIsNew(
                        event.type,
                        event.value
                    )
                ) return
                // This is the first step, so the event's own securityCode is sent with the type
                // and value.
                val result = extraStepVerificationChangeUseCase(
                    event.type,
                    event.value,
                    event.securityCode
                )
                if (result.isSuccess) {
                    val extraStepVerificationResponse = result.getOrThrow()

                    // An OK response needs no further code: its message becomes the success Effect
                    // and settings are refetched. A 201 response saves the type and value and
                    // opens the dialog with the response text, so that
                    // OnExtraVerificationSecurityCodeSubmit can complete the change.
                    when (extraStepVerificationResponse) {
                        is ExtraStepVerificationResponse.ExtraStepVerificationResponseOK -> {
                            setState {
                                withExtraStepOkMessage(model = this@SettingsViewModel, extraStepVerificationResponse)
                            }
                            getAccountSettings()
                        }

                        is ExtraStepVerificationResponse.ExtraStepVerificationResponse201 -> {
                            setState {
                                withExtraStepVerificationChanged(
                                    event,
                                    model = this@SettingsViewModel,
                                    extraStepVerificationResponse
                                )
                            }
                        }
                    }
                }
                // Unlike the submit path, a failure here only sets the one-shot error Effect and
                // leaves the dialog's visibility and type as they were.
                result.exceptionOrNull()
                    ?.let { setState { withExtraStepDialogFailure(model = this@SettingsViewModel, it) } }
            }

            is SettingsContract.Event.OnPrivacySettingChanged -> {
                onPrivacySettingsChanged(event.privacyCategory, event.checked)
            }

            is SettingsContract.Event.OnAccountUnblockClicked -> {
                // Only records the selected user and opens the unblock confirmation. Nothing is
                // sent until OnAccountUnblockSubmit.
                onAccountUnblockClicked(event.blockedAccount)
            }

            is SettingsContract.Event.OnBlockSettingsDismiss -> {
                onBlockSettingsDismiss()
            }

            is SettingsContract.Event.OnAccountUnblockSubmit -> {
                onAccountUnblockSubmit()
            }
        }
    }

    /**
     * Launched on viewModelScope and not awaited by callers, so the tab switch and
     * refresh-after-success paths continue straight away. Calls are not deduplicated, and each
     * launch writes state when it finishes. Biometrics status is re-resolved with every successful
     * settings fetch.
     */
    private fun getAccountSettings(): Job = viewModelScope.launch {
        getAccountSettingsCoroutine()
    }

    /**
     * Checked in order: an unsupported device is UNAVAILABLE whatever the stored method. Otherwise
     * the status is ENABLED only when the current authentication method is BIOMETRICS, and
     * DISABLED for any other method. Example: a supported device with a non-biometric method gives
     * DISABLED.
     */
    internal suspend fun resolveBiometricsStatus() {
        val status = if (!biometricsSupportedUseCase()) {
            BiometricsStatus.UNAVAILABLE
        } else if (getAuthenticationMethodUseCase() == VerificationMethod.BIOMETRICS) {
            BiometricsStatus.ENABLED
        } else {
            BiometricsStatus.DISABLED
        }
        setState { withBiometricsStatus(status) }
    }

    private fun onAccountUnblockClicked(blockedAccount: AccountBlockedUser) {
        setState { withBlockedUser(blockedAccount) }
    }

    /**
     * Loading is shown before the selected account and its username are read, because the unblock
     * call needs the username.
     */
    private suspend fun onAccountUnblockSubmit() {
        setBlockStateLoading()
        val account = currentState.blockedAccount ?: return
        val username = account.username ?: return
        val result = unBlockUserUseCase(username)
        // Success shows the returned message, clears the selected user and refetches settings.
        // Failure clears the selection and shows an Error state instead.
        if (result.isSuccess) {
            onBlockSettingsDismissWithSuccess(result.getOrThrow())
            getAccountSettings()
        }
        result.exceptionOrNull()?.let { onBlockSettingsDismissWithError(it) }
    }

    /**
     * Skips the loading state when settings are already loading. After the call, a success patches
     * only the matching privacy flag in the visible settings and sets the banner, but if no
     * settings are visible by then, the success is dropped. A failure goes to the state's error().
     */
    private suspend fun onPrivacySettingsChanged(category: AccountPrivacyCategory, checked: Boolean) {
        if (currentState.accountState !is AccountState.Loading) setState { withPrivacyLoading() }
        val result = setPrivacyOptionsUseCase(category, checked)
        if (result.isSuccess) {
            val responseMessage = result.getOrThrow()
            val visibleSettings = currentState.accountState.visibleSettings ?: return
            setState {
                withPrivacySetting(
                    visibleSettings,
                    category,
                    checked,
                    responseMessage
                )
            }
        }
        result.exceptionOrNull()?.let { setState { withPrivacyError(it) } }
    }

    /**
     * Returns true when the requested value matches the current one, and also for unknown types. A
     * null current value never equals the non-null request, so that case returns false and the
     * change proceeds.
     */
    private fun checkExtraStepVerificationValueIsNew(
        type: String,
        value: String
    ): Boolean {
        return when (type) {
            ExtraStepVerificationType.WITHDRAWALS.type -> {
                val currentEsWithdrawals = currentState.accountState
                    .visibleSettings?.extraStepVerification?.withdrawals
                currentEsWithdrawals == value
            }

            ExtraStepVerificationType.TRADING.type -> {
                val currentEsEnabled = currentState.accountState
                    .visibleSettings?.extraStepVerification?.trading
                currentEsEnabled == value
            }

            else -> {
                true
            }
        }
    }

    private fun onBlockSettingsDismissWithSuccess(message: String) {
        setState { withBlockSuccess(message) }
    }

    private fun onBlockSettingsDismissWithError(error: Throwable) {
        setState { withBlockError(error) }
    }

    /**
     * Closing the block dialog without submitting resets it to None and forgets the selected user.
     */
    private fun onBlockSettingsDismiss() {
        setState { withBlockStateNone() }
    }

    /**
     * The provider is written into the notification settings before the call. Success only adds
     * the message Effect, while failure writes back the provider after update(false) and sets the
     * error Effect. Both writes start from the accountSettings captured before the call, so
     * anything written to accountState in between is replaced.
     */
    private suspend fun onNotificationProviderChanged(
        accountSettings: AccountSettings,
        provider: AccountNotificationProvider
    ) {
        setState { withNotificationProvider(accountSettings, provider) }
        val result = updateNotificationSettingUseCase(provider)
        if (result.isSuccess) {
            val message = result.getOrThrow()
            setState { withNotificationMessage(message) }
        }
        result.exceptionOrNull()?.let {
            setState { withNotificationProviderError(accountSettings, provider, it) }
        }
    }

    /**
     * Failures pass through handleException. An unauthorized failure navigates to the splash
     * screen and yields null, so no error state is written; any other error goes to the state's
     * error(). Success sets the message Effect and refetches settings.
     */
    private suspend fun onAffiliateClaimRewards() {
        if (currentState.accountState !is AccountState.Loading)
            setState { withAffiliateClaimLoading() }
        val result = affiliateClaimRewardsUseCase()
        if (result.isSuccess) {
            val message = result.getOrThrow()
            setState { withAffiliateClaimMessage(message) }
            getAccountSettings()
        }
        result.exceptionOrNull()?.let { handleException(it) }
            ?.let { setState { withAffiliateClaimError(it) } }
    }

    /**
     * Enabling without enrollment opens enrollment and leaves the setting unchanged, and disabling
     * without enrollment does nothing. Otherwise the choice is saved and the status follows it.
     * Example: true while enrolled calls enable(true) and gives ENABLED; false while enrolled
     * gives DISABLED.
     */
    private suspend fun onBiometricsClicked(status: Boolean) {
        if (status && !biometricsEnrolledUseCase()) {
            navigate(destination = GoToBiometricsEnroll)
            return
        } else if (!status) {
            if (!biometricsEnrolledUseCase()) {
                return
            }
        }

        biometricsEnableUseCase(status)
        setState { withBiometricsEnabled(status) }
    }

    private fun setBlockStateLoading() {
        setState { withBlockStateLoading() }
    }

    /**
     * Shows Telegram as loading, fetches a token, opens its url in the external web view and then
     * marks Telegram as enabled and not loading. The notification update use case is never called
     * on this path. A failure returned by handleException turns Telegram off, clears its loading
     * flag and sets the error Effect.
     */
    private suspend fun startTelegramEnroll(
        accountSettings: AccountSettings,
        telegram: AccountNotificationProvider.Telegram
    ) {
        setState { withTelegramLoading(accountSettings, telegram) }
        val result = getTelegramTokenUseCase()
        if (result.isSuccess) {
            val telegramToken = result.getOrThrow()
            navigate(destination = GoToExternalWebView(url = telegramToken.url))
            setState { withTelegramEnrolled(accountSettings, telegram) }
        }
        result.exceptionOrNull()?.let {
            this.handleException(it)
                ?.let { setState { withTelegramEnrollError(accountSettings, telegram, it) } }
        }
    }

    // Logs the failure; unauthorized sessions are sent back to the splash screen (returns null),
    // any other error is returned so it can be shown.
    private fun handleException(error: Throwable): Throwable? {
        // DefinitionNotInitializedException is compared by equality, so it is a single object
        // value. Both it and any UnauthorizedException lead to the splash screen with
        // SplashInput(true).
        Logger.w(error) { "View model guarded failure" }
        if (error !is UnauthorizedException && error != DefinitionNotInitializedException) {
            return error
        }
        navigate(destination = GoToSplash(SplashInput(true)))
        return null
    }

    private fun SettingsContract.State.withSelectedTab(
        selected: SettingsContract.Event.OnTabSelected,
    ): SettingsContract.State {
        return copy(selectedTab = selected.tab)
    }

    private fun SettingsContract.State.withTrueEffect(): SettingsContract.State {
        return copy(passwordChanged = Effect(true))
    }

    private fun SettingsContract.State.withDialogOpenedEffect(): SettingsContract.State {
        return copy(affiliateCopied = Effect(true))
    }

    private fun SettingsContract.State.withLogoutConfirmation(): SettingsContract.State {
        return copy(logoutStatus = LogoutStatus.CONFIRMATION)
    }

    private fun SettingsContract.State.withLogoutProcessing(): SettingsContract.State {
        return copy(logoutStatus = LogoutStatus.PROCESSING)
    }

    private fun SettingsContract.State.withLogoutNone(): SettingsContract.State {
        return copy(logoutStatus = LogoutStatus.NONE)
    }

    private fun SettingsContract.State.withAccountSettings(
        accountSettings: AccountSettings
    ): SettingsContract.State {
        // Wraps the settings as a loaded Account, replacing any Loading, Error or None value that
        // accountState held.
        return copy(accountState = AccountState.Account(settings = accountSettings))
    }

    private fun SettingsContract.State.withAppThemeRequest(
        event: SettingsContract.Event.OnAppThemeChangeRequest
    ): SettingsContract.State {
        return copy(appThemeChanged = Effect(event.selectedTheme))
    }

    private fun SettingsContract.State.withThemeEffectCleared(): SettingsContract.State {
        return copy(appThemeChanged = Effect(null))
    }

    private fun SettingsContract.State.withPhoneVerified(
        accountSettings: AccountSettings
    ): SettingsContract.State {
        // Marks the phone as verified on a copy of the given settings and stores the result as a
        // loaded Account.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(isPhoneVerified = true)
            )
        )
    }

    private fun SettingsContract.State.withNotificationEffect(): SettingsContract.State {
        // Only the permission effect is replaced. The message and error effects in notificationsState
        // are kept.
        return copy(notificationsState = notificationsState.copy(notificationPermissionNeeded = Effect(true)))
    }

    private fun SettingsContract.State.withExtraStepCode(
        event: SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped
    ): SettingsContract.State {
        return copy(
            extraStepVerificationInfo = extraStepVerificationInfo
                .copy(securityCode = event.code)
        )
    }

    private fun SettingsContract.State.withExtraStepDialogReset(
        model: SettingsViewModel
    ): SettingsContract.State {
        // The dialog state is taken from model.currentState, and only type and visibility are
        // reset. Text and effect fields persist.
        return copy(
            extraStepVerificationDialogState = model.currentState.extraStepVerificationDialogState.copy(
                dialogState = ExtraStepVerificationDialogStateType.None,
                isExtraStepVerificationDialogVisible = false,
            )
        )
    }

    /**
     * Hides the dialog and sets the success Effect, but leaves dialogState's type as it was. The
     * base is model.currentState, not this receiver.
     */
    private fun SettingsContract.State.withExtraStepDialogEffect(
        model: SettingsViewModel,
        s: String
    ): SettingsContract.State {
        return copy(
            extraStepVerificationDialogState = model.currentState.extraStepVerificationDialogState.copy(
                isExtraStepVerificationDialogVisible = false,
                extraVerificationStepChangeSuccess = Effect(s)
            )
        )
    }

    private fun SettingsContract.State.withExtraStepDialogException(
        model: SettingsViewModel,
        it: Throwable
    ): SettingsContract.State {
        // Keeps the dialog visible and puts the exception message into the Error type; a throwable
        // without a message gives an empty string.
        return copy(
            extraStepVerificationDialogState = model.currentState.extraStepVerificationDialogState.copy(
                dialogState = ExtraStepVerificationDialogStateType.Error(it.message.orEmpty()),
                isExtraStepVerificationDialogVisible = true,
            )
        )
    }

    private fun SettingsContract.State.withExtraStepOkMessage(
        model: SettingsViewModel,
        extra: ExtraStepVerificationResponse.ExtraStepVerificationResponseOK
    ): SettingsContract.State {
        // Sets only the success Effect; the dialog's visibility and type are left unchanged.
        return copy(
            extraStepVerificationDialogState = model.currentState.extraStepVerificationDialogState.copy(
                extraVerificationStepChangeSuccess = Effect(extra.msg)
            )
        )
    }

    private fun SettingsContract.State.withExtraStepVerificationChanged(
        event: SettingsContract.Event,
        model: SettingsViewModel,
        extra: ExtraStepVerificationResponse.ExtraStepVerificationResponse201
    ): SettingsContract.State {
        // The caller must pass an OnExtraVerificationChanged event, which is the only event this
        // helper is called with. The new ExtraStepVerificationInfo is built from type and value
        // only, so a code typed for an earlier change is replaced by the class default.
        val changed = event as SettingsContract.Event.OnExtraVerificationChanged
        return copy(
            extraStepVerificationInfo = SettingsContract.ExtraStepVerificationInfo(
                type = changed.type,
                value = changed.value
            ),
            extraStepVerificationDialogState = model.currentState
                .extraStepVerificationDialogState.copy(
                    dialogText = extra.msg,
                    isExtraStepVerificationDialogVisible = true,
                )
        )
    }

    private fun SettingsContract.State.withExtraStepDialogFailure(
        model: SettingsViewModel,
        it: Throwable
    ): SettingsContract.State {
        // Sets only the one-shot error Effect; the dialog's text and visibility are left
        // untouched.
        return copy(
            extraStepVerificationDialogState = model.currentState.extraStepVerificationDialogState.copy(
                extraVerificationStepChangeError = Effect(it)
            )
        )
    }

    private fun SettingsContract.State.withAffiliateClaimLoading(): SettingsContract.State {
        // Delegates to the state's own loading(), which is shared with the privacy flow.
        return loading()
    }

    private fun SettingsContract.State.withAffiliateClaimMessage(
        message: String
    ): SettingsContract.State {
        return copy(affiliateClaimRewardsSuccess = Effect(message))
    }

    private fun SettingsContract.State.withAffiliateClaimError(
        it: Throwable
    ): SettingsContract.State {
        // Delegates to the state's error(); the failure is not kept in any affiliate-specific
        // field.
        return error(it)
    }

    private fun SettingsContract.State.withBiometricsEnabled(
        status: Boolean
    ): SettingsContract.State {
        // Maps the requested boolean straight to the status. UNAVAILABLE is never produced here,
        // only by resolveBiometricsStatus.
        return copy(
            biometricsStatus =
                if (status) BiometricsStatus.ENABLED else BiometricsStatus.DISABLED
        )
    }

    private fun SettingsContract.State.withBiometricsStatus(
        status: BiometricsStatus
    ): SettingsContract.State {
        return copy(
            biometricsStatus = status
        )
    }

    private fun SettingsContract.State.withBlockStateLoading(): SettingsContract.State {
        // Marks only the block flow as loading; blockedAccount is kept so the submit can still
        // read it.
        return copy(blockAccountState = BlockAccountState.Loading)
    }

    private fun SettingsContract.State.withBlockedUser(
        blockedAccount: AccountBlockedUser
    ): SettingsContract.State {
        // Opens the unblock confirmation and stores the user whose username the submit will send.
        return copy(
            blockAccountState = BlockAccountState.Unblock,
            blockedAccount = blockedAccount
        )
    }

    private fun SettingsContract.State.withBlockStateNone(): SettingsContract.State {
        return copy(
            blockAccountState = BlockAccountState.None,
            blockedAccount = null
        )
    }

    private fun SettingsContract.State.withBlockSuccess(
        message: String
    ): SettingsContract.State {
        // Success and error both clear blockedAccount, so a later submit needs a new selection.
        return copy(
            blockAccountState = BlockAccountState.Success(message),
            blockedAccount = null
        )
    }

    private fun SettingsContract.State.withBlockError(
        it: Throwable
    ): SettingsContract.State {
        return copy(
            blockAccountState = BlockAccountState.Error(it),
            blockedAccount = null
        )
    }

    private fun SettingsContract.State.withNotificationProvider(
        accountSettings: AccountSettings,
        provider: AccountNotificationProvider
    ): SettingsContract.State {
        // Writes the provider through notificationSettings.update on a copy of the given settings,
        // and stores the result as a loaded Account.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(
                    notificationSettings = accountSettings.notificationSettings.update(
                        provider
                    )
                )
            )
        )
    }

    private fun SettingsContract.State.withNotificationMessage(
        message: String
    ): SettingsContract.State {
        return copy(notificationsState = notificationsState.copy(notificationProviderChanged = Effect(message)))
    }

    private fun SettingsContract.State.withNotificationProviderError(
        accountSettings: AccountSettings,
        provider: AccountNotificationProvider,
        it: Throwable
    ): SettingsContract.State {
        // Writes back the provider after update(false) and sets the error Effect in the same copy,
        // so both reach the UI together.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(
                    notificationSettings = accountSettings.notificationSettings.update(
                        provider.update(false)
                    )
                )
            ),
            notificationsState = notificationsState.copy(
                notificationChangeError = Effect(it)
            )
        )
    }

    private fun SettingsContract.State.withPrivacyLoading(): SettingsContract.State {
        // Delegates to the state's loading(), the same call the affiliate claim uses.
        return loading()
    }

    private fun SettingsContract.State.withPrivacySetting(
        accountSettings: AccountSettings,
        category: AccountPrivacyCategory,
        checked: Boolean,
        responseMessage: String
    ): SettingsContract.State {
        // Only the flag whose category matches is set to checked; the other two keep their values.
        // Example: PROFILE_LOCATION with checked true sets hideProfileLocation to true. A category
        // outside these three changes no flag but still sets the banner.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(
                    accountPrivacy = accountSettings.accountPrivacy.copy(
                        hideProfileStats = if (category == AccountPrivacyCategory.PUBLIC_PROFILE_STATS) checked else accountSettings.accountPrivacy.hideProfileStats,
                        hideProfileLocation = if (category == AccountPrivacyCategory.PROFILE_LOCATION) checked else accountSettings.accountPrivacy.hideProfileLocation,
                        hideTradeLocation = if (category == AccountPrivacyCategory.TRADES_LOCATION) checked else accountSettings.accountPrivacy.hideTradeLocation
                    )
                )
            ),
            privacyOptionsSuccessBanner = Effect(responseMessage)
        )
    }

    private fun SettingsContract.State.withPrivacyError(
        it: Throwable
    ): SettingsContract.State {
        // Delegates to the state's error(). The privacy flags are not rolled back, because they
        // were never changed before the call.
        return error(it)
    }

    private fun SettingsContract.State.withTelegramLoading(
        accountSettings: AccountSettings,
        telegram: AccountNotificationProvider.Telegram
    ): SettingsContract.State {
        // Only Telegram's isLoading is set; isEnabled keeps the value it had in the event.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(
                    notificationSettings = accountSettings.notificationSettings.update(
                        telegram.copy(isLoading = true)
                    )
                )
            )
        )
    }

    private fun SettingsContract.State.withTelegramEnrolled(
        accountSettings: AccountSettings,
        telegram: AccountNotificationProvider.Telegram
    ): SettingsContract.State {
        // Sets Telegram as enabled and clears its loading flag after the web view was requested.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(
                    notificationSettings = accountSettings.notificationSettings.update(
                        telegram.copy(isEnabled = true, isLoading = false)
                    )
                )
            )
        )
    }

    private fun SettingsContract.State.withTelegramEnrollError(
        accountSettings: AccountSettings,
        telegram: AccountNotificationProvider.Telegram,
        it: Throwable
    ): SettingsContract.State {
        // Turns Telegram off, clears its loading flag and sets the error Effect, all in one state
        // write.
        return copy(
            accountState = AccountState.Account(
                settings = accountSettings.copy(
                    notificationSettings = accountSettings.notificationSettings.update(
                        telegram.copy(
                            isEnabled = false,
                            isLoading = false,
                        )
                    )
                )
            ),
            notificationsState = notificationsState.copy(notificationChangeError = Effect(it))
        )
    }

    companion object {
        /**
         * Tag passed along with the copied affiliate url to copyToClipboardUseCase.
         */
        private const val CLIPBOARD_TAG_AFFILIATE_url = "affiliate_url"
    }
}
