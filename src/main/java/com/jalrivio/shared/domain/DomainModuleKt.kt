/*
 * Wires the shared domain layer into Koin dependency injection. A caller passes a Koin Scope and a
 * ParametersHolder to one of the provide functions, and most of them ask the scope for the use
 * case by their declared return type. Koin then runs the matching factory definition, whose get()
 * calls pull each constructor dependency from the same container. The Module extension functions
 * and the functions that take a module add those factory definitions, and defineDomainModule
 * attaches domainModule() to a caller's module through includes. The definitions must be loaded
 * into Koin before a get-based provide function runs, or the lookup fails when it resolves.
 */
package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.account.interactors.ChangePasswordUseCase
import com.jalrivio.shared.domain.account.interactors.EnableTwoFactorUseCase
import com.jalrivio.shared.domain.account.interactors.GetAccountActivityUseCase
import com.jalrivio.shared.domain.account.interactors.GetPhoneVerificationInfoUseCase
import com.jalrivio.shared.domain.account.interactors.GetTwoFactorTokenUseCase
import com.jalrivio.shared.domain.account.interactors.RetrySendCodeForVerification
import com.jalrivio.shared.domain.account.interactors.UpdateAccountSettingsUseCase
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsSupportedUseCase
import com.jalrivio.shared.domain.auth.interactors.ChallengePasscodeUseCase
import com.jalrivio.shared.domain.auth.interactors.ConfirmPasswordUseCase
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordTrustCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.ResendVerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.auth.interactors.TrustDeviceUseCase
import com.jalrivio.shared.domain.auth.interactors.UnBlockUserUseCase
import com.jalrivio.shared.domain.integrations.interactors.GetTelegramTokenUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeAllListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.CreateListingUseCase
import com.jalrivio.shared.domain.listings.interactors.DeleteOfferUseCase
import com.jalrivio.shared.domain.listings.interactors.GetEditListingDetailsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetFeesUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetSavedTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsFromDatabaseUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.OffersUseCase
import com.jalrivio.shared.domain.listings.interactors.UpdateListingUseCase
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.StorePendingDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.UnhandledDeepLinkExistsUseCase
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingUseCase
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.domain.payments.GetNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.GetNeedPremiumCardInfoUseCase
import com.jalrivio.shared.domain.payments.GetOffersFilterStatesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCountryUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.payments.GetTradeStatesUseCase
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.GetVaspProvidersUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumKycDocumentTypeUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedBNVInputUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedDocumentInputUseCase
import com.jalrivio.shared.domain.payments.InitializeDefinitionsUseCase
import com.jalrivio.shared.domain.payments.SaveNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.SaveNeedPremiumCardKycUseCase
import com.jalrivio.shared.domain.payments.SaveUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.SaveVirtualCardPremiumInputFlagsUseCase
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.domain.swap.interactors.CreateSwapTransactionUseCase
import com.jalrivio.shared.domain.swap.interactors.GetCryptoSwapRateUseCase
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.system.RegisterForNotificationsUseCase
import com.jalrivio.shared.domain.system.StorePushTokenUseCase
import com.jalrivio.shared.domain.timezones.interactors.GetTimezonesUseCase
import com.jalrivio.shared.domain.trader.interactors.GetTraderProfileUseCase
import com.jalrivio.shared.domain.trades.interactors.ActiveTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.IsOpenTradeVisibleUseCase
import com.jalrivio.shared.domain.trades.interactors.NotificationsReadAllUseCase
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.TradesHistoryUseCase
import com.jalrivio.shared.domain.trades.interactors.UnreadTradesCountUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileReceivedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileUseCase
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.TwoFactorAuthCodeValidator
import com.jalrivio.shared.domain.validators.UsernameValidator
import com.jalrivio.shared.domain.verification.interactors.CreateVerificationSessionUseCase
import com.jalrivio.shared.domain.verification.interactors.GetVerificationInfoUseCase
import com.jalrivio.shared.domain.verification.interactors.UploadVerificationDocument
import com.jalrivio.shared.domain.wallet.interactors.CreateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardTransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FinalizeWithdrawUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.TerminateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.TransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardUnLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawExecuteUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetFeesUseCase

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Public entry points that delegate to the Koin factory definitions of the domain module.
fun provideGetPhoneVerificationInfoUseCase(scope: Scope, holder: ParametersHolder): GetPhoneVerificationInfoUseCase =
    scope.get { holder }

/**
 * scope.get { holder } passes the trailing lambda as Koin's parameters definition, so the reified
 * return type picks the definition and the holder is handed to it. If no definition for that type
 * is loaded, Koin throws when this runs. Under a factory definition, each call builds a new
 * instance.
 */
fun provideUnhandledDeepLinkExistsUseCase(scope: Scope, holder: ParametersHolder): UnhandledDeepLinkExistsUseCase =
    scope.get { holder }

fun provideCheckConnectivityUseCase(scope: Scope, holder: ParametersHolder): CheckConnectivityUseCase =
    scope.get { holder }

fun provideGetPopularCurrencyUseCase(scope: Scope, holder: ParametersHolder): GetPopularCurrencyUseCase =
    scope.get { holder }

/**
 * Internal, so only code in the same Kotlin module can call it. Resolution itself works exactly
 * like the public provide functions.
 */
internal fun provideConfirmPasswordUseCase(scope: Scope, holder: ParametersHolder): ConfirmPasswordUseCase =
    scope.get { holder }

/**
 * The UpdateListingUseCase definition in listings() below reads only get(), so the holder passed
 * here reaches it but is never read.
 */
fun provideUpdateListingUseCase(scope: Scope, holder: ParametersHolder): UpdateListingUseCase =
    scope.get { holder }

fun provideNotificationPermissionCheckUseCase(scope: Scope, holder: ParametersHolder): NotificationPermissionCheckUseCase =
    scope.get { holder }

fun provideStorePendingDeepLinkUseCase(scope: Scope, holder: ParametersHolder): StorePendingDeepLinkUseCase =
    scope.get { holder }

fun provideGetTwoFactorTokenUseCase(scope: Scope, holder: ParametersHolder): GetTwoFactorTokenUseCase =
    scope.get { holder }

fun provideCryptoConversionUseCase(scope: Scope, holder: ParametersHolder): CryptoConversionUseCase =
    scope.get { holder }

/**
 * Unlike the get-based siblings, this builds the use case directly through a private Scope helper.
 * The holder is ignored, and no definition for NotificationPermissionRequiredUseCase has to be
 * registered. Only its constructor dependency must resolve in the scope.
 */
fun provideNotificationPermissionRequiredUseCase(scope: Scope, holder: ParametersHolder): NotificationPermissionRequiredUseCase =
    scope.notificationPermissionRequiredUseCase()

/**
 * Resolves through the OnSharingFileReceivedUseCase factory that trades() registers. A new
 * instance comes back on each call, so no state held in the use case itself survives between
 * calls.
 */
fun provideOnSharingFileReceivedUseCase(scope: Scope, holder: ParametersHolder): OnSharingFileReceivedUseCase =
    scope.get { holder }

internal fun provideChallengePasscodeUseCase(scope: Scope, holder: ParametersHolder): ChallengePasscodeUseCase =
    scope.get { holder }

fun provideGetPopularPaymentMethodsUseCase(scope: Scope, holder: ParametersHolder): GetPopularPaymentMethodsUseCase =
    scope.get { holder }

fun provideSaveUserHasEnabled2FAUseCase(scope: Scope, holder: ParametersHolder): SaveUserHasEnabled2FAUseCase =
    scope.get { holder }

fun provideCreateSwapTransactionUseCase(scope: Scope, holder: ParametersHolder): CreateSwapTransactionUseCase =
    scope.get { holder }

/**
 * Backed by the single factory that trader() adds, which builds the use case from one dependency
 * taken from the container.
 */
fun provideGetTraderProfileUseCase(scope: Scope, holder: ParametersHolder): GetTraderProfileUseCase =
    scope.get { holder }

fun provideCopyToClipboardUseCase(scope: Scope, holder: ParametersHolder): CopyToClipboardUseCase =
    scope.get { holder }

fun provideListingsOnBoardingUseCase(scope: Scope, holder: ParametersHolder): ListingsOnBoardingUseCase =
    scope.get { holder }

fun provideGetAccountActivityUseCase(scope: Scope, holder: ParametersHolder): GetAccountActivityUseCase =
    scope.get { holder }

/**
 * The validators() definition returns a type reference rather than calling a constructor, so every
 * call gets the same value back even though a factory sits behind it.
 */
fun provideUsernameValidator(scope: Scope, holder: ParametersHolder): UsernameValidator =
    scope.get { holder }

fun provideTransactionsUseCase(scope: Scope, holder: ParametersHolder): TransactionsUseCase =
    scope.get { holder }

fun provideGetVerificationInfoUseCase(scope: Scope, holder: ParametersHolder): GetVerificationInfoUseCase =
    scope.get { holder }

fun provideVirtualCardUnLoadFundsUseCase(scope: Scope, holder: ParametersHolder): VirtualCardUnLoadFundsUseCase =
    scope.get { holder }

/**
 * Internal like the other auth and deep-link entry points here. It reaches the
 * ConsumeLatestDeepLinkUseCase factory in navigation().
 */
internal fun provideConsumeLatestDeepLinkUseCase(scope: Scope, holder: ParametersHolder): ConsumeLatestDeepLinkUseCase =
    scope.get { holder }

fun provideFinalizeWithdrawUseCase(scope: Scope, holder: ParametersHolder): FinalizeWithdrawUseCase =
    scope.get { holder }

/**
 * Public wrapper over the private registration, so callers hand in their own Module and get the
 * domain definitions added to it.
 */
fun defineDomainModule(module: Module) = registerDomainModule(module)

/**
 * includes only records domainModule() as an included module, and Koin gathers included modules
 * when it loads the outer one. This therefore has to run before the caller's module is given to
 * Koin. Each call builds a fresh domainModule() value.
 */
private fun registerDomainModule(module: Module) = module.includes(domainModule())

internal fun provideForgotPasswordTrustCodeUseCase(scope: Scope, holder: ParametersHolder): ForgotPasswordTrustCodeUseCase =
    scope.get { holder }

fun provideGetSignificantDefinitionsUseCase(scope: Scope, holder: ParametersHolder): GetSignificantDefinitionsUseCase =
    scope.get { holder }

fun provideGetSavedTagsUseCase(scope: Scope, holder: ParametersHolder): GetSavedTagsUseCase =
    scope.get { holder }

fun provideGetPaymentMethodsUseCase(scope: Scope, holder: ParametersHolder): GetPaymentMethodsUseCase =
    scope.get { holder }

fun provideWithdrawSetFeesUseCase(scope: Scope, holder: ParametersHolder): WithdrawSetFeesUseCase =
    scope.get { holder }

fun provideCreateVirtualCardUseCase(scope: Scope, holder: ParametersHolder): CreateVirtualCardUseCase =
    scope.get { holder }

fun provideUnBlockUserUseCase(scope: Scope, holder: ParametersHolder): UnBlockUserUseCase =
    scope.get { holder }

fun provideEnableTwoFactorUseCase(scope: Scope, holder: ParametersHolder): EnableTwoFactorUseCase =
    scope.get { holder }

fun provideGetRateUseCase(scope: Scope, holder: ParametersHolder): GetRateUseCase =
    scope.get { holder }

/**
 * OpenTradeUseCase is defined in trades() with two constructor dependencies, and both are resolved
 * anew for each call.
 */
fun provideOpenTradeUseCase(scope: Scope, holder: ParametersHolder): OpenTradeUseCase =
    scope.get { holder }

fun provideWithdrawExecuteUseCase(scope: Scope, holder: ParametersHolder): WithdrawExecuteUseCase =
    scope.get { holder }

internal fun provideBiometricsSupportedUseCase(scope: Scope, holder: ParametersHolder): BiometricsSupportedUseCase =
    scope.get { holder }

fun provideVirtualCardLoadFundsUseCase(scope: Scope, holder: ParametersHolder): VirtualCardLoadFundsUseCase =
    scope.get { holder }

fun provideOnSharingFileConsumedUseCase(scope: Scope, holder: ParametersHolder): OnSharingFileConsumedUseCase =
    scope.get { holder }

fun provideFindDefinitionDetailsUseCase(scope: Scope, holder: ParametersHolder): FindDefinitionDetailsUseCase =
    scope.get { holder }

fun provideDeleteOfferUseCase(scope: Scope, holder: ParametersHolder): DeleteOfferUseCase =
    scope.get { holder }

fun provideFetchVirtualCardTransactionsUseCase(scope: Scope, holder: ParametersHolder): FetchVirtualCardTransactionsUseCase =
    scope.get { holder }

fun provideTerminateVirtualCardUseCase(scope: Scope, holder: ParametersHolder): TerminateVirtualCardUseCase =
    scope.get { holder }

fun provideRetrySendCodeForVerification(scope: Scope, holder: ParametersHolder): RetrySendCodeForVerification =
    scope.get { holder }

fun provideLoginUseCase(scope: Scope, holder: ParametersHolder): LoginUseCase =
    scope.get { holder }

fun provideResendVerifyEmailWithCodeUseCase(scope: Scope, holder: ParametersHolder): ResendVerifyEmailWithCodeUseCase =
    scope.get { holder }

fun provideChangeListingIdStatusUseCase(scope: Scope, holder: ParametersHolder): ChangeListingIdStatusUseCase =
    scope.get { holder }

fun provideGetVirtualCardPremiumNeedDocumentInputUseCase(scope: Scope, holder: ParametersHolder): GetVirtualCardPremiumNeedDocumentInputUseCase =
    scope.get { holder }

fun provideTrackScreenUseCase(scope: Scope, holder: ParametersHolder): TrackScreenUseCase =
    scope.get { holder }

/**
 * Same direct-construction path as provideNotificationPermissionRequiredUseCase. The private
 * deleteSharedFileUseCase helper builds the object from one get(), and the holder is never read.
 */
fun provideDeleteSharedFileUseCase(scope: Scope, holder: ParametersHolder): DeleteSharedFileUseCase =
    scope.deleteSharedFileUseCase()

fun provideGetAuthenticationMethodUseCase(scope: Scope, holder: ParametersHolder): GetAuthenticationMethodUseCase =
    scope.get { holder }

fun provideGetOffersFilterStatesUseCase(scope: Scope, holder: ParametersHolder): GetOffersFilterStatesUseCase =
    scope.get { holder }

fun provideGetWalletUseCase(scope: Scope, holder: ParametersHolder): GetWalletUseCase =
    scope.get { holder }

fun provideGetCryptoSwapRateUseCase(scope: Scope, holder: ParametersHolder): GetCryptoSwapRateUseCase =
    scope.get { holder }

fun provideSaveNeedPremiumCardKycUseCase(scope: Scope, holder: ParametersHolder): SaveNeedPremiumCardKycUseCase =
    scope.get { holder }

fun provideUpdateAccountSettingsUseCase(scope: Scope, holder: ParametersHolder): UpdateAccountSettingsUseCase =
    scope.get { holder }

fun provideInitiateTradeUseCase(scope: Scope, holder: ParametersHolder): InitiateTradeUseCase =
    scope.get { holder }

fun provideChangePasswordUseCase(scope: Scope, holder: ParametersHolder): ChangePasswordUseCase =
    scope.get { holder }

/**
 * SharingFileUseCase, together with the received and consumed variants above, are three separate
 * factories. Each call yields an unrelated instance, so anything they hand between each other must
 * live in their injected dependencies.
 */
fun provideSharingFileUseCase(scope: Scope, holder: ParametersHolder): SharingFileUseCase =
    scope.get { holder }

fun provideAppOnBackgroundUseCase(scope: Scope, holder: ParametersHolder): AppOnBackgroundUseCase =
    scope.get { holder }

fun provideGetVirtualCardPremiumNeedBNVInputUseCase(scope: Scope, holder: ParametersHolder): GetVirtualCardPremiumNeedBNVInputUseCase =
    scope.get { holder }

fun provideGetTagsUseCase(scope: Scope, holder: ParametersHolder): GetTagsUseCase =
    scope.get { holder }

fun provideOffersUseCase(scope: Scope, holder: ParametersHolder): OffersUseCase =
    scope.get { holder }

fun provideGetTagsFromDatabaseUseCase(scope: Scope, holder: ParametersHolder): GetTagsFromDatabaseUseCase =
    scope.get { holder }

fun provideTrackEventUseCase(scope: Scope, holder: ParametersHolder): TrackEventUseCase =
    scope.get { holder }

fun provideGetVirtualCardPremiumKycDocumentTypeUseCase(scope: Scope, holder: ParametersHolder): GetVirtualCardPremiumKycDocumentTypeUseCase =
    scope.get { holder }

fun provideChangeAllListingStatusUseCase(scope: Scope, holder: ParametersHolder): ChangeAllListingStatusUseCase =
    scope.get { holder }

fun provideUploadVerificationDocument(scope: Scope, holder: ParametersHolder): UploadVerificationDocument =
    scope.get { holder }

fun provideGetFeesUseCase(scope: Scope, holder: ParametersHolder): GetFeesUseCase =
    scope.get { holder }

fun provideFetchVirtualCardDetailsUseCase(scope: Scope, holder: ParametersHolder): FetchVirtualCardDetailsUseCase =
    scope.get { holder }

internal fun provideBiometricsEnrolledUseCase(scope: Scope, holder: ParametersHolder): BiometricsEnrolledUseCase =
    scope.get { holder }

fun provideGetPaymentMethodsCategoriesUseCase(scope: Scope, holder: ParametersHolder): GetPaymentMethodsCategoriesUseCase =
    scope.get { holder }

fun provideSetExtraAccountInfoUseCase(scope: Scope, holder: ParametersHolder): SetExtraAccountInfoUseCase =
    scope.get { holder }

fun provideTrustDeviceUseCase(scope: Scope, holder: ParametersHolder): TrustDeviceUseCase =
    scope.get { holder }

fun provideCreateVerificationSessionUseCase(scope: Scope, holder: ParametersHolder): CreateVerificationSessionUseCase =
    scope.get { holder }

// Registers the integration use cases.
internal fun Module.integrations() {
    // get() infers its target from the constructor parameter type and resolves it from the
    // container each time the factory runs, not when it is registered.
    factory { GetTelegramTokenUseCase(get()) }
}

// Registers the listing, definition, tag and fee use cases.
internal fun Module.listings() {
    // Registration order inside this block does not matter, because Koin resolves each get() only
    // when a use case is requested. Every entry takes one dependency except OffersUseCase.
    factory { GetListingsUseCase(get()) }
    factory { GetListingUseCase(get()) }
    factory { GetTagsFromDatabaseUseCase(get()) }
    // GetTradeStatesUseCase and GetVaspProvidersUseCase come from the payments package but are
    // registered here, so editing payments() does not touch them.
    factory { GetTradeStatesUseCase(get()) }
    factory { GetVaspProvidersUseCase(get()) }
    factory { GetSavedTagsUseCase(get()) }
    factory { CreateListingUseCase(get()) }
    factory { UpdateListingUseCase(get()) }
    factory { GetEditListingDetailsUseCase(get()) }
    // The two get() calls are resolved separately from the two constructor parameter types. If
    // both parameters share a type, both receive whatever that type resolves to.
    factory { OffersUseCase(get(), get()) }
    factory { ChangeListingStatusUseCase(get()) }
    factory { ChangeListingIdStatusUseCase(get()) }
    factory { ChangeAllListingStatusUseCase(get()) }
    factory { DeleteOfferUseCase(get()) }
    // ListingsOnBoardingUseCase belongs to the onboarding package, yet its only definition in this
    // file is in the listings block.
    factory { ListingsOnBoardingUseCase(get()) }
    // GetSignificantDefinitionsUseCase is imported from payments but registered here.
    // provideGetSignificantDefinitionsUseCase depends on this entry being loaded.
    factory { GetSignificantDefinitionsUseCase(get()) }
    factory { GetTagsUseCase(get()) }
    factory { GetFeesUseCase(get()) }
}

/**
 * Registers the three deep-link use cases. Because each is a factory, a pending link stored by one
 * instance can only be seen by another through their shared injected dependency, never through the
 * use case objects themselves.
 */
internal fun Module.navigation() {
    // Store, consume and existence check each get their own get() call, so they share state only
    // if that dependency resolves to the same object for all three.
    factory {
        StorePendingDeepLinkUseCase(
            get(),
        )
    }
    factory {
        ConsumeLatestDeepLinkUseCase(
            get(),
        )
    }
    factory {
        UnhandledDeepLinkExistsUseCase(
            get(),
        )
    }
}

internal fun Module.payments() {
    // Registers the payment, definition and premium-card flag use cases, each built from one
    // dependency of its own.
    factory { InitializeDefinitionsUseCase(get()) }
    factory { GetCryptosUseCase(get()) }
    factory { GetPaymentMethodsUseCase(get()) }
    factory { GetPopularPaymentMethodsUseCase(get()) }
    factory { GetPaymentMethodsCategoriesUseCase(get()) }
    factory { GetPopularCountryUseCase(get()) }
    factory { GetPopularCurrencyUseCase(get()) }
    factory { GetOffersFilterStatesUseCase(get()) }
    factory { GetCurrenciesUseCase(get()) }
    factory { FindDefinitionDetailsUseCase(get()) }
    // The Save and Get pairs, such as SaveNeedExtraInfoUseCase at this line and
    // GetNeedExtraInfoUseCase below, are independent factories. A saved value is visible to the
    // getter only through what their dependencies hold.
    factory { SaveNeedExtraInfoUseCase(get()) }
    factory { SaveNeedPremiumCardKycUseCase(get()) }
    // SaveUserHasEnabled2FAUseCase pairs with GetUserHasEnabled2FAUseCase on the next line in the
    // same way: separate instances, with any shared value living in the dependency.
    factory { SaveUserHasEnabled2FAUseCase(get()) }
    factory { GetUserHasEnabled2FAUseCase(get()) }
    factory { GetNeedExtraInfoUseCase(get()) }
    factory { GetVirtualCardPremiumNeedBNVInputUseCase(get()) }
    factory { GetVirtualCardPremiumNeedDocumentInputUseCase(get()) }
    factory { GetVirtualCardPremiumKycDocumentTypeUseCase(get()) }
    // One save use case for the premium input flags sits beside the three
    // Get...Need/KycDocumentType readers above. Changing the dependency type of one side without
    // the other would break that pairing at resolution time.
    factory { SaveVirtualCardPremiumInputFlagsUseCase(get()) }
    factory { GetNeedPremiumCardInfoUseCase(get()) }
}

/**
 * Takes the module as an argument instead of as a receiver. module.factory registers exactly as
 * the factory calls in the extension-style blocks do.
 */
internal fun timezones(module: Module) {
    module.factory {
        GetTimezonesUseCase(get())
    }
}

/**
 * Adds the one trader definition behind provideGetTraderProfileUseCase.
 */
internal fun trader(module: Module) {
    module.factory {
        GetTraderProfileUseCase(get())
    }
}

/**
 * Adds eleven trade factories, one block each. Only OpenTradeUseCase needs two dependencies.
 */
internal fun trades(module: Module) {
    module.factory {
        InitiateTradeUseCase(get())
    }

    module.factory {
        TradesHistoryUseCase(get())
    }

    module.factory {
        ActiveTradesUseCase(get())
    }

    module.factory {
        RecentlyChangedTradesUseCase(get())
    }

    module.factory {
        UnreadTradesCountUseCase(get())
    }

    // Both get() calls run on each resolution, so a failure to resolve either constructor argument
    // makes the whole lookup fail.
    module.factory {
        OpenTradeUseCase(get(), get())
    }

    module.factory {
        IsOpenTradeVisibleUseCase(get())
    }

    // Registers the outgoing side of file sharing. The received and consumed handlers follow as
    // their own factories.
    module.factory {
        SharingFileUseCase(get())
    }

    module.factory {
        OnSharingFileReceivedUseCase(get())
    }

    module.factory {
        OnSharingFileConsumedUseCase(get())
    }

    module.factory {
        // NotificationsReadAllUseCase lives in the trades interactors package, which is why it is
        // registered in this block rather than with the system use cases.
        NotificationsReadAllUseCase(get())
    }
}

/**
 * Each entry names the validator type without calling a constructor. The same value is therefore
 * returned on every resolution, and no dependency is resolved for it.
 */
internal fun validators(module: Module) {
    // If PasswordValidator stopped being usable as a value, for example by becoming a class that
    // needs arguments, this line would stop compiling rather than fail at runtime.
    module.factory { PasswordValidator }

    module.factory { EmailValidator }

    module.factory { UsernameValidator }

    module.factory { TwoFactorAuthCodeValidator }
}

// System use cases built from the system repository resolved in the scope.
private fun Scope.notificationPermissionRequiredUseCase(): NotificationPermissionRequiredUseCase =
    NotificationPermissionRequiredUseCase(
        get(),
    )

private fun Scope.registerForNotificationsUseCase(): RegisterForNotificationsUseCase =
    RegisterForNotificationsUseCase(
        get(),
    )

private fun Scope.storePushTokenUseCase(): StorePushTokenUseCase =
    StorePushTokenUseCase(
        get(),
    )

/**
 * Resolves its one constructor argument from the scope it is called on.
 * provideDeleteSharedFileUseCase supplies that scope directly.
 */
private fun Scope.deleteSharedFileUseCase(): DeleteSharedFileUseCase =
    DeleteSharedFileUseCase(
        get(),
    )
