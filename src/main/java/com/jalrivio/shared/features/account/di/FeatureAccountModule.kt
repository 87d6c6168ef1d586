/*
 * Registers the account feature's dependencies with Koin. A data section binds API clients and
 * repositories, and a UI section declares the screens' view models. Repositories are bound under
 * their contract interfaces, so callers must ask for the contract type; the concrete repository
 * classes are not registered under their own types. Each argument written as get() is resolved by
 * its parameter type when the instance is created, so a missing definition only fails at that
 * moment. A few view models instead take a value that the caller passes in as a parameter.
 */
package com.jalrivio.shared.features.account.di

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.account.interactors.PhoneVerificationRepositoryContract
import com.jalrivio.shared.domain.verification.interactors.VerificationRepositoryContract
import com.jalrivio.shared.features.account.data.settings.AccountRepository
import com.jalrivio.shared.features.account.data.settings.AccountSettingsApi
import com.jalrivio.shared.features.account.data.settings.PhoneVerificationApi
import com.jalrivio.shared.features.account.data.settings.PhoneVerificationRepository
import com.jalrivio.shared.features.account.data.verification.VerificationApi
import com.jalrivio.shared.features.account.data.verification.VerificationRepository
import com.jalrivio.shared.features.account.ui.activity.AccountActivityViewModel
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardViewModel
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateUsersViewModel
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationViewModel
import com.jalrivio.shared.features.account.ui.rewards.RewardsViewModel
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionViewModel

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Both helpers add definitions to the same Module receiver. Resolution happens lazily, so calling
 * dataModule before uiModule does not change what gets resolved.
 */
val accountFeature = module {

    dataModule()
    uiModule()
}

private fun Module.dataModule() {
    // factory builds a fresh instance on every resolution. The API is registered under its
    // concrete type so that the repository's phoneVerificationApi = get() can find it.
    factory<PhoneVerificationApi> { PhoneVerificationApi(client = get()) }
    // Bound to the contract, so only requests for PhoneVerificationRepositoryContract return this
    // repository. A new one is built each time.
    factory<PhoneVerificationRepositoryContract> {
        PhoneVerificationRepository(
            phoneVerificationApi = get(),
            sessionRepository = get(),
            workerDispatcher = get()
        )
    }
    factory<AccountSettingsApi> { AccountSettingsApi(client = get()) }
    // Each of the six arguments is resolved by its parameter type. accountSettingsApi comes from
    // the definition just above, and the others come from whatever the graph provides for their
    // types.
    factory<AccountRepositoryContract> {
        AccountRepository(
            accountSettingsApi = get(),
            sessionRepository = get(),
            cryptographyRepository = get(),
            countriesRepository = get(),
            systemRepository = get(),
            workerDispatcher = get()
        )
    }
    // Needs both a client and a fileReader from the graph. If either one has no definition,
    // resolving the repository below fails as well.
    factory<VerificationApi> { VerificationApi(client = get(), fileReader = get()) }
    factory<VerificationRepositoryContract> {
        VerificationRepository(
            verificationApi = get(),
            sessionRepository = get(),
            crashlyticsRepository = get()
        )
    }
}

private fun Module.uiModule() {
    // viewModel scopes the instance to the requesting owner. The fourteen use cases are therefore
    // resolved once, when that owner first creates this view model, and not on every access.
    viewModel {
        SettingsViewModel(
            biometricsSupportedUseCase = get(),
            getAuthenticationMethodUseCase = get(),
            getAccountSettingsUseCase = get(),
            copyToClipboardUseCase = get(),
            logoutUseCase = get(),
            biometricsEnrolledUseCase = get(),
            biometricsEnableUseCase = get(),
            updateNotificationSettingUseCase = get(),
            getTelegramTokenUseCase = get(),
            notificationPermissionCheckUseCase = get(),
            affiliateClaimRewardsUseCase = get(),
            extraStepVerificationChangeUseCase = get(),
            setPrivacyOptionsUseCase = get(),
            unBlockUserUseCase = get(),
        )
    }

    viewModel {
        ChangePasswordViewModel(
            changePasswordUseCase = get(),
            passwordValidator = get(),
        )
    }

    // The rewards come only from caller parameters at index 0, so the caller must supply them
    // when requesting this view model or resolution fails.
    viewModel { params ->
        RewardsViewModel(rewards = params[0])
    }

    viewModel {
        AccountActivityViewModel(
            getAccountActivityUseCase = get()
        )
    }

    // The users are taken from index 0 of the caller's parameters rather than the graph, like
    // the leaderboard below.
    viewModel { params ->
        AffiliateUsersViewModel(user = params[0])
    }

    // This follows the same caller-supplied pattern: the leaderboard must be passed at index 0, or
    // creation fails.
    viewModel { params ->
        AffiliateLeaderboardViewModel(leaderboard = params[0])
    }

    viewModel {
        ConnectedDevicesViewModel(
            getConnectedDevicesUseCase = get(),
            logoutConnectedDevicesUseCase = get(),
            logoutUseCase = get(),
        )
    }

    viewModel {
        DeleteAccountViewModel(
            challengePasscodeUseCase = get(),
            deleteAccountUseCase = get(),
        )
    }

    viewModel {
        TwoFactorSetupViewModel(
            getTwoFactorTokenUseCase = get(),
            enableTwoFactorUseCase = get(),
            copyToClipboardUseCase = get(),
        )
    }

    viewModel {
        // sessionCredentials is pulled from the graph just like the use cases. It is resolved
        // once, when this view model is created.
        PhoneVerificationViewModel(
            sessionCredentials = get(),
            getLoggedCountryUseCase = get(),
            getPhoneVerificationInfoUseCase = get(),
            attachPhoneUseCase = get(),
            retrySendCodeUseCase = get(),
            verifyPhoneUseCase = get()
        )
    }

    viewModel {
        VerificationInfoViewModel(
            getVerificationInfoUseCase = get(),
            createVerificationSessionUseCase = get(),
            nameVisibilityUseCase = get(),
            getPreSelectedCountryUseCase = get(),
            setExtraAccountInfoUseCase = get(),
        )
    }

    // This definition mixes both styles. The hash must be supplied by the caller at index 0, while
    // the four collaborators come from the graph. Leaving out the parameter makes creation fail
    // even if every graph definition exists.
    viewModel { params ->
        VerificationSessionViewModel(
            hash = params[0],
            continueVerificationSession = get(),
            uploadVerificationDocument = get(),
            deleteSharedFileUseCase = get(),
            uploadVerificationDocumentsList = get()
        )
    }
}
