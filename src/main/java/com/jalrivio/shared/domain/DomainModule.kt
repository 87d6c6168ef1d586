/*
 * Builds the Koin module that supplies the shared domain layer's use cases. Each one is registered
 * with factory, so every injection request constructs a new instance rather than sharing one.
 * domainModule is the single entry point: it runs a series of grouping functions, some written as
 * Module extensions and some taking the Module as a parameter, and all of them add definitions to
 * the same module. Inside every definition, get() resolves a constructor argument by type from the
 * running Koin container each time the use case is requested, not when the module is built. The
 * repository contracts these use cases need must therefore be bound in a module loaded into the
 * same Koin application, or creation fails at runtime.
 */
package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.account.interactors.AffiliateClaimRewardsUseCase
import com.jalrivio.shared.domain.account.interactors.AttachPhoneForVerificationUseCase
import com.jalrivio.shared.domain.account.interactors.ChangePasswordUseCase
import com.jalrivio.shared.domain.account.interactors.DeleteAccountUseCase
import com.jalrivio.shared.domain.account.interactors.EnableTwoFactorUseCase
import com.jalrivio.shared.domain.account.interactors.GetAccountActivityUseCase
import com.jalrivio.shared.domain.account.interactors.GetAccountSettingsUseCase
import com.jalrivio.shared.domain.account.interactors.GetConnectedDevicesUseCase
import com.jalrivio.shared.domain.account.interactors.GetPhoneVerificationInfoUseCase
import com.jalrivio.shared.domain.account.interactors.GetTwoFactorTokenUseCase
import com.jalrivio.shared.domain.account.interactors.LogoutConnectedDevicesUseCase
import com.jalrivio.shared.domain.account.interactors.RetrySendCodeForVerification
import com.jalrivio.shared.domain.account.interactors.UpdateAccountSettingsUseCase
import com.jalrivio.shared.domain.account.interactors.UpdateNotificationSettingUseCase
import com.jalrivio.shared.domain.account.interactors.VerifyPhoneUseCase
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsSupportedUseCase
import com.jalrivio.shared.domain.auth.interactors.BlockUserUseCase
import com.jalrivio.shared.domain.auth.interactors.ChallengePasscodeUseCase
import com.jalrivio.shared.domain.auth.interactors.ConfirmPasswordUseCase
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.DeleteCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.DeleteOldCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.ExtraStepVerificationChangeUseCase
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordTrustCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetBlockedForAuthenticationUntilUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.GetLoggedCountryUseCase
import com.jalrivio.shared.domain.auth.interactors.LoggedUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.auth.interactors.ManuallyLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.MarkAuthenticationUseCase
import com.jalrivio.shared.domain.auth.interactors.RegisterUseCase
import com.jalrivio.shared.domain.auth.interactors.ReportUserUseCase
import com.jalrivio.shared.domain.auth.interactors.ResendVerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.RestoreCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.auth.interactors.SetPrivacyOptionsUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.StoreCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.TrustDeviceUseCase
import com.jalrivio.shared.domain.auth.interactors.TwoFactorAuthUseCase
import com.jalrivio.shared.domain.auth.interactors.UnBlockUserUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.countries.interactors.GetPreSelectedCountryUseCase
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.domain.rates.GetSwapRateUseCase
import com.jalrivio.shared.domain.rates.RatesRepositoryContract
import com.jalrivio.shared.domain.rates.SwapCryptosUseCase
import com.jalrivio.shared.domain.swap.SwapRepositoryContract
import com.jalrivio.shared.domain.swap.interactors.CreateSwapTransactionUseCase
import com.jalrivio.shared.domain.swap.interactors.GetCryptoSwapRateUseCase
import com.jalrivio.shared.domain.swap.interactors.GetSwapTransactionsUseCase
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.system.RegisterForNotificationsUseCase
import com.jalrivio.shared.domain.system.StorePushTokenUseCase
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.domain.verification.interactors.ContinueVerificationSession
import com.jalrivio.shared.domain.verification.interactors.CreateVerificationSessionUseCase
import com.jalrivio.shared.domain.verification.interactors.GetVerificationInfoUseCase
import com.jalrivio.shared.domain.verification.interactors.NameVisibilityUseCase
import com.jalrivio.shared.domain.verification.interactors.UploadVerificationDocument
import com.jalrivio.shared.domain.verification.interactors.UploadVerificationDocumentsList
import com.jalrivio.shared.domain.wallet.interactors.AmountVisibilityUseCase
import com.jalrivio.shared.domain.wallet.interactors.CreateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.DepositUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardTransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FinalizeWithdrawUseCase
import com.jalrivio.shared.domain.wallet.interactors.FreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.TerminateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.TransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.UnFreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardUnLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import com.jalrivio.shared.domain.wallet.interactors.WithdrawExecuteUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawInitializeUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetBeneficiaryInfoUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetFeesUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The order of these calls only sets the order in which definitions are added. Factories resolve
 * their dependencies lazily, so a group can rely on types declared by a group called after it.
 */
fun domainModule(): Module = module {
    countries()
    // timezones, account, analytics, trader, trades and validators receive the module explicitly
    // as this, while the other groups are called as extensions on it; both styles write into the
    // same Module.
    timezones(this)
    account(this)
    analytics(this)
    connect()
    trader(this)
    wallet()
    listings()
    trades(this)
    payments()
    rates()
    integrations()
    system()
    validators(this)
    navigation()
    // swap() adds the repository-backed swap use cases from the swap package, separate from the
    // two swap-related use cases that rates() already registers.
    swap()
}

/**
 * Both country use cases take one dependency, and Koin infers its type from each constructor's
 * parameter.
 */
private fun Module.countries() {
    // Countries
    factory { GetCountriesUseCase(get()) }
    factory { GetPreSelectedCountryUseCase(get()) }
}

private fun Module.connect() {
    // Auth
    factory { RegisterUseCase(get()) }
    factory { LoginUseCase(get()) }
    factory { ManuallyLoginUseCase(get()) }
    factory { SocialLoginUseCase(get()) }
    factory { FinalizeLoginUseCase(get()) }
    factory { GetCredentialsUseCase(get()) }
    factory { LoggedUseCase(get()) }
    factory { LogoutUseCase(get()) }
    factory { SetExtraAccountInfoUseCase(get()) }
    factory { ForgotPasswordUseCase(get()) }
    factory { ForgotPasswordTrustCodeUseCase(get()) }
    // ConfirmPasswordUseCase takes three constructor arguments, each resolved by its own declared
    // type. All three types must have definitions, or creating this use case throws when it is
    // first requested.
    factory { ConfirmPasswordUseCase(get(), get(), get()) }
    factory { VerifyEmailUseCase(get()) }
    factory { VerifyEmailWithCodeUseCase(get()) }
    factory { ResendVerifyEmailWithCodeUseCase(get()) }
    factory { TrustDeviceUseCase(get()) }
    factory { TwoFactorAuthUseCase(get()) }
    factory { GetLoggedCountryUseCase(get()) }
    factory { MarkAuthenticationUseCase(get()) }
    factory { ChallengePasscodeUseCase(get()) }
    factory { BlockUserUseCase(get()) }
    factory { UnBlockUserUseCase(get()) }
    factory { ReportUserUseCase(get()) }
    // This uses the same three-argument pattern as ConfirmPasswordUseCase. If the constructor's
    // parameter list changes, this line still compiles as long as the count matches, because get()
    // infers each type from its position; the new types must still be resolvable.
    factory { DeleteCredentialsUseCase(get(), get(), get()) }
    factory { DeleteOldCredentialsUseCase(get()) }
    factory { GetAuthenticationMethodUseCase(get()) }
    factory { SetPrivacyOptionsUseCase(get()) }
    factory { GetBlockedForAuthenticationUntilUseCase(get()) }
    factory { BiometricsSupportedUseCase(get()) }
    factory { BiometricsEnableUseCase(get()) }
    // These last three spell out both the produced type and the repository type. The explicit type
    // argument makes Koin look up CryptographyRepositoryContract itself, rather than whatever type
    // the parameter is declared with.
    factory<StoreCredentialsUseCase> {
        StoreCredentialsUseCase(repository = get<CryptographyRepositoryContract>())
    }
    // This resolves the same CryptographyRepositoryContract binding as StoreCredentialsUseCase, so
    // both depend on whatever implementation that binding provides.
    factory<RestoreCredentialsUseCase> {
        RestoreCredentialsUseCase(repository = get<CryptographyRepositoryContract>())
    }
    // BiometricsEnrolledUseCase names BiometricsRepositoryContract explicitly, while
    // BiometricsSupportedUseCase and BiometricsEnableUseCase above get their dependency by
    // inference.
    factory<BiometricsEnrolledUseCase> {
        BiometricsEnrolledUseCase(repository = get<BiometricsRepositoryContract>())
    }
}

/**
 * This takes the module as a parameter and uses with(module) so the factory calls inside target
 * it. Blank lines split the account settings, phone verification and verification-package use
 * cases.
 */
private fun account(module: Module) {
    with(module) {
        factory { GetAccountSettingsUseCase(get()) }
        // DeleteAccountUseCase needs two dependencies, each inferred from its constructor
        // parameter type.
        factory { DeleteAccountUseCase(get(), get()) }
        factory { EnableTwoFactorUseCase(get()) }
        factory { GetTwoFactorTokenUseCase(get()) }
        factory { ChangePasswordUseCase(get()) }
        factory { UpdateAccountSettingsUseCase(get()) }
        factory { GetAccountActivityUseCase(get()) }
        factory { GetConnectedDevicesUseCase(get()) }
        factory { LogoutConnectedDevicesUseCase(get()) }
        factory { UpdateNotificationSettingUseCase(get()) }

        // These are the phone verification use cases, each built with a single inferred
        // dependency.
        factory { GetPhoneVerificationInfoUseCase(get()) }
        factory { AttachPhoneForVerificationUseCase(get()) }
        factory { RetrySendCodeForVerification(get()) }
        factory { VerifyPhoneUseCase(get()) }

        // These six come from the verification package but are registered inside the account
        // group, so removing or reorganising account() removes them from the container too.
        factory { GetVerificationInfoUseCase(get()) }
        factory { CreateVerificationSessionUseCase(get()) }
        factory { NameVisibilityUseCase(get()) }
        factory { ContinueVerificationSession(get()) }
        factory { UploadVerificationDocument(get()) }
        factory { UploadVerificationDocumentsList(get()) }
        // AffiliateClaimRewardsUseCase belongs to the account package and sits after the
        // verification entries; its position inside the block has no effect on resolution.
        factory { AffiliateClaimRewardsUseCase(get()) }

    }

}

/**
 * This uses the same with(module) style as account() and registers the two tracking use cases,
 * each with one inferred dependency.
 */
private fun analytics(module: Module) {
    with(module) {
        factory { TrackEventUseCase(get()) }
        factory { TrackScreenUseCase(get()) }
    }

}

/**
 * Creates an empty Koin Module, runs the definition block against it as receiver, and returns the
 * filled module. It is public, unlike the grouping functions, so callers outside this file can
 * assemble modules the same way.
 */
public fun combineModules(definition: Module.() -> Unit): Module =
    Module().also(definition)

/**
 * Only GetRateUseCase needs a repository here. The two swap use cases below are constructed with
 * no arguments, so nothing is injected into them.
 */
private fun Module.rates() {
//    Use Cases
    factory<GetRateUseCase> {
        // The explicit type argument binds the lookup to RatesRepositoryContract regardless of the
        // parameter's declared type.
        GetRateUseCase(repository = get<RatesRepositoryContract>())
    }

    factory<GetSwapRateUseCase> {
        // This has no constructor arguments, so each request yields a fresh object with nothing
        // resolved from the container.
        GetSwapRateUseCase()
    }

    factory<SwapCryptosUseCase> {
        SwapCryptosUseCase()
    }
}

/**
 * All three swap use cases take SwapRepositoryContract, and each factory call resolves it again
 * for its own new instance.
 */
private fun Module.swap() {
    factory<GetCryptoSwapRateUseCase> {
        GetCryptoSwapRateUseCase(repository = get<SwapRepositoryContract>())
    }
    factory<GetSwapTransactionsUseCase> {
        GetSwapTransactionsUseCase(repository = get<SwapRepositoryContract>())
    }
    factory<CreateSwapTransactionUseCase> {
        CreateSwapTransactionUseCase(repository = get<SwapRepositoryContract>())
    }
}

/**
 * Every use case in this group resolves SystemRepositoryContract, except
 * ExtraStepVerificationChangeUseCase.
 */
private fun Module.system() {
    factory<CopyToClipboardUseCase> {
        CopyToClipboardUseCase(repository = get<SystemRepositoryContract>())
    }
    factory<CheckConnectivityUseCase> {
        CheckConnectivityUseCase(repository = get<SystemRepositoryContract>())
    }
    factory<AppOnBackgroundUseCase> {
        AppOnBackgroundUseCase(repository = get<SystemRepositoryContract>())
    }
    factory<NotificationPermissionCheckUseCase> {
        NotificationPermissionCheckUseCase(repository = get<SystemRepositoryContract>())
    }
    // This takes AccountRepositoryContract, not SystemRepositoryContract, so it needs the account
    // repository bound even though it is declared in this group; its class comes from the auth
    // package.
    factory<ExtraStepVerificationChangeUseCase> {
        ExtraStepVerificationChangeUseCase(repository = get<AccountRepositoryContract>())
    }
    // The permission check and permission-required use cases are separate factories that share
    // only the system repository binding.
    factory<NotificationPermissionRequiredUseCase> {
        NotificationPermissionRequiredUseCase(repository = get<SystemRepositoryContract>())
    }
    // RegisterForNotificationsUseCase and StorePushTokenUseCase are distinct factories, so a
    // caller that injects both gets two objects that are linked only through the repository they
    // resolve.
    factory<RegisterForNotificationsUseCase> {
        RegisterForNotificationsUseCase(repository = get<SystemRepositoryContract>())
    }
    factory<StorePushTokenUseCase> {
        StorePushTokenUseCase(repository = get<SystemRepositoryContract>())
    }
    factory<DeleteSharedFileUseCase> {
        DeleteSharedFileUseCase(repository = get<SystemRepositoryContract>())
    }
}

// Registers the wallet use cases with Koin as factories.
private fun Module.wallet() {
    // Each wallet use case names WalletRepositoryContract explicitly, so the lookup does not
    // depend on how the constructor parameter is typed.
    factory { GetWalletUseCase(get<WalletRepositoryContract>()) }
    factory { DepositUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawSetFeesUseCase(get<WalletRepositoryContract>()) }
    factory { FinalizeWithdrawUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawSetBeneficiaryInfoUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawExecuteUseCase(get<WalletRepositoryContract>()) }
    factory { TransactionsUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawInitializeUseCase(get<WalletRepositoryContract>()) }
    factory { AmountVisibilityUseCase(get<WalletRepositoryContract>()) }
    // FetchVirtualCardDetailsUseCase resolves the wallet repository, unlike
    // GetVirtualCardDetailsUseCase further down.
    factory { FetchVirtualCardDetailsUseCase(get<WalletRepositoryContract>()) }
    factory { UnFreezeVirtualCardUseCase(get<WalletRepositoryContract>()) }
    factory { VirtualCardLoadFundsUseCase(get<WalletRepositoryContract>()) }
    factory { VirtualCardUnLoadFundsUseCase(get<WalletRepositoryContract>()) }
    factory { FreezeVirtualCardUseCase(get<WalletRepositoryContract>()) }
    factory { TerminateVirtualCardUseCase(get<WalletRepositoryContract>()) }
    // GetVirtualCardDetailsUseCase is the one wallet entry that resolves
    // DefinitionsRepositoryContract from the payments package instead of the wallet repository.
    // Requesting it therefore fails unless that contract is bound.
    factory { GetVirtualCardDetailsUseCase(get<DefinitionsRepositoryContract>()) }
    factory { CreateVirtualCardUseCase(get<WalletRepositoryContract>()) }
    factory { CryptoConversionUseCase(get<WalletRepositoryContract>()) }
    // FetchVirtualCardTransactionsUseCase resolves the same wallet contract as the other virtual
    // card operations.
    factory { FetchVirtualCardTransactionsUseCase(get<WalletRepositoryContract>()) }
}
