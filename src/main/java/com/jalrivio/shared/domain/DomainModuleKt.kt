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
import com.jalrivio.shared.domain.listings.interactors.ChangeAllListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.DeleteOfferUseCase
import com.jalrivio.shared.domain.listings.interactors.GetFeesUseCase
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
import com.jalrivio.shared.domain.payments.GetOffersFilterStatesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumKycDocumentTypeUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedBNVInputUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedDocumentInputUseCase
import com.jalrivio.shared.domain.payments.SaveNeedPremiumCardKycUseCase
import com.jalrivio.shared.domain.payments.SaveUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.domain.swap.interactors.CreateSwapTransactionUseCase
import com.jalrivio.shared.domain.swap.interactors.GetCryptoSwapRateUseCase
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.trader.interactors.GetTraderProfileUseCase
import com.jalrivio.shared.domain.trades.interactors.InitiateTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileReceivedUseCase
import com.jalrivio.shared.domain.trades.interactors.share.SharingFileUseCase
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
    getPhoneVerificationInfoUseCase(scope, holder)

/**
 * Every provider here has the (Scope, ParametersHolder) shape of a Koin definition, so any of them
 * can go where a definition lambda is expected. Scope and holder are passed on unchanged.
 * Dependencies are resolved from the caller's scope. Parameters given at get() time with
 * parametersOf reach the delegate in the order the caller supplied them, so callers and delegate
 * must agree on that order.
 */
fun provideUnhandledDeepLinkExistsUseCase(scope: Scope, holder: ParametersHolder): UnhandledDeepLinkExistsUseCase =
    unhandledDeepLinkExistsUseCase(scope, holder)

/**
 * These wrappers hold no state and cache nothing, so every call goes to the delegate again.
 * Whether a caller gets a fresh object or a shared one is decided past this point, not here.
 */
fun provideCheckConnectivityUseCase(scope: Scope, holder: ParametersHolder): CheckConnectivityUseCase =
    checkConnectivityUseCase(scope, holder)

/**
 * The order of these providers has no effect. Declaring a top-level function registers nothing,
 * and definitions reach a module only through defineDomainModule.
 */
fun provideGetPopularCurrencyUseCase(scope: Scope, holder: ParametersHolder): GetPopularCurrencyUseCase =
    getPopularCurrencyUseCase(scope, holder)

fun provideConfirmPasswordUseCase(scope: Scope, holder: ParametersHolder): ConfirmPasswordUseCase =
    confirmPasswordUseCase(scope, holder)

fun provideUpdateListingUseCase(scope: Scope, holder: ParametersHolder): UpdateListingUseCase =
    updateListingUseCase(scope, holder)

fun provideNotificationPermissionCheckUseCase(scope: Scope, holder: ParametersHolder): NotificationPermissionCheckUseCase =
    notificationPermissionCheckUseCase(scope, holder)

fun provideStorePendingDeepLinkUseCase(scope: Scope, holder: ParametersHolder): StorePendingDeepLinkUseCase =
    storePendingDeepLinkUseCase(scope, holder)

fun provideGetTwoFactorTokenUseCase(scope: Scope, holder: ParametersHolder): GetTwoFactorTokenUseCase =
    getTwoFactorTokenUseCase(scope, holder)

fun provideCryptoConversionUseCase(scope: Scope, holder: ParametersHolder): CryptoConversionUseCase =
    cryptoConversionUseCase(scope, holder)

fun provideNotificationPermissionRequiredUseCase(scope: Scope, holder: ParametersHolder): NotificationPermissionRequiredUseCase =
    notificationPermissionRequiredUseCase(scope, holder)

fun provideOnSharingFileReceivedUseCase(scope: Scope, holder: ParametersHolder): OnSharingFileReceivedUseCase =
    onSharingFileReceivedUseCase(scope, holder)

fun provideChallengePasscodeUseCase(scope: Scope, holder: ParametersHolder): ChallengePasscodeUseCase =
    challengePasscodeUseCase(scope, holder)

fun provideGetPopularPaymentMethodsUseCase(scope: Scope, holder: ParametersHolder): GetPopularPaymentMethodsUseCase =
    getPopularPaymentMethodsUseCase(scope, holder)

/**
 * The provider name keeps the 2FA spelling of its type, while the enable and token providers spell
 * out TwoFactor. Search for both forms when changing two-factor handling.
 */
fun provideSaveUserHasEnabled2FAUseCase(scope: Scope, holder: ParametersHolder): SaveUserHasEnabled2FAUseCase =
    saveUserHasEnabled2FAUseCase(scope, holder)

fun provideCreateSwapTransactionUseCase(scope: Scope, holder: ParametersHolder): CreateSwapTransactionUseCase =
    createSwapTransactionUseCase(scope, holder)

fun provideGetTraderProfileUseCase(scope: Scope, holder: ParametersHolder): GetTraderProfileUseCase =
    getTraderProfileUseCase(scope, holder)

fun provideCopyToClipboardUseCase(scope: Scope, holder: ParametersHolder): CopyToClipboardUseCase =
    copyToClipboardUseCase(scope, holder)

fun provideListingsOnBoardingUseCase(scope: Scope, holder: ParametersHolder): ListingsOnBoardingUseCase =
    listingsOnBoardingUseCase(scope, holder)

fun provideGetAccountActivityUseCase(scope: Scope, holder: ParametersHolder): GetAccountActivityUseCase =
    getAccountActivityUseCase(scope, holder)

/**
 * The validator goes through the same scope-and-holder path as the use cases. It can be obtained
 * anywhere a use case can, and it can receive call-time parameters the same way.
 */
fun provideUsernameValidator(scope: Scope, holder: ParametersHolder): UsernameValidator =
    usernameValidator(scope, holder)

fun provideTransactionsUseCase(scope: Scope, holder: ParametersHolder): TransactionsUseCase =
    transactionsUseCase(scope, holder)

fun provideGetVerificationInfoUseCase(scope: Scope, holder: ParametersHolder): GetVerificationInfoUseCase =
    getVerificationInfoUseCase(scope, holder)

/**
 * Loading and unloading virtual card funds are separate providers with the same signature. Mixing
 * up the two function names still compiles only if the expected type is not written out, so keep
 * the explicit return types.
 */
fun provideVirtualCardUnLoadFundsUseCase(scope: Scope, holder: ParametersHolder): VirtualCardUnLoadFundsUseCase =
    virtualCardUnLoadFundsUseCase(scope, holder)

/**
 * Storing, checking and consuming a deep link are three separate providers. Nothing in this file
 * makes them share an instance or state, so each call resolves on its own.
 */
fun provideConsumeLatestDeepLinkUseCase(scope: Scope, holder: ParametersHolder): ConsumeLatestDeepLinkUseCase =
    consumeLatestDeepLinkUseCase(scope, holder)

fun provideFinalizeWithdrawUseCase(scope: Scope, holder: ParametersHolder): FinalizeWithdrawUseCase =
    finalizeWithdrawUseCase(scope, holder)

/**
 * Adds the domain definitions to the given module. Its return type is whatever
 * registerDomainModule returns, so changing that function also changes this public signature. Koin
 * reads a module's definitions when the module is loaded, so this has to run before the module is
 * passed to startKoin or loadModules. Definitions added afterwards are not seen.
 */
fun defineDomainModule(module: Module) = registerDomainModule(module)

fun provideForgotPasswordTrustCodeUseCase(scope: Scope, holder: ParametersHolder): ForgotPasswordTrustCodeUseCase =
    forgotPasswordTrustCodeUseCase(scope, holder)

fun provideGetSignificantDefinitionsUseCase(scope: Scope, holder: ParametersHolder): GetSignificantDefinitionsUseCase =
    getSignificantDefinitionsUseCase(scope, holder)

fun provideGetSavedTagsUseCase(scope: Scope, holder: ParametersHolder): GetSavedTagsUseCase =
    getSavedTagsUseCase(scope, holder)

fun provideGetPaymentMethodsUseCase(scope: Scope, holder: ParametersHolder): GetPaymentMethodsUseCase =
    getPaymentMethodsUseCase(scope, holder)

fun provideWithdrawSetFeesUseCase(scope: Scope, holder: ParametersHolder): WithdrawSetFeesUseCase =
    withdrawSetFeesUseCase(scope, holder)

fun provideCreateVirtualCardUseCase(scope: Scope, holder: ParametersHolder): CreateVirtualCardUseCase =
    createVirtualCardUseCase(scope, holder)

fun provideUnBlockUserUseCase(scope: Scope, holder: ParametersHolder): UnBlockUserUseCase =
    unBlockUserUseCase(scope, holder)

fun provideEnableTwoFactorUseCase(scope: Scope, holder: ParametersHolder): EnableTwoFactorUseCase =
    enableTwoFactorUseCase(scope, holder)

fun provideGetRateUseCase(scope: Scope, holder: ParametersHolder): GetRateUseCase =
    getRateUseCase(scope, holder)

fun provideOpenTradeUseCase(scope: Scope, holder: ParametersHolder): OpenTradeUseCase =
    openTradeUseCase(scope, holder)

fun provideWithdrawExecuteUseCase(scope: Scope, holder: ParametersHolder): WithdrawExecuteUseCase =
    withdrawExecuteUseCase(scope, holder)

fun provideBiometricsSupportedUseCase(scope: Scope, holder: ParametersHolder): BiometricsSupportedUseCase =
    biometricsSupportedUseCase(scope, holder)

fun provideVirtualCardLoadFundsUseCase(scope: Scope, holder: ParametersHolder): VirtualCardLoadFundsUseCase =
    virtualCardLoadFundsUseCase(scope, holder)

/**
 * Received and consumed sharing files have separate providers. Calling one does not call or
 * resolve the other here, so any pairing between them is up to the caller.
 */
fun provideOnSharingFileConsumedUseCase(scope: Scope, holder: ParametersHolder): OnSharingFileConsumedUseCase =
    onSharingFileConsumedUseCase(scope, holder)

fun provideFindDefinitionDetailsUseCase(scope: Scope, holder: ParametersHolder): FindDefinitionDetailsUseCase =
    findDefinitionDetailsUseCase(scope, holder)

fun provideDeleteOfferUseCase(scope: Scope, holder: ParametersHolder): DeleteOfferUseCase =
    deleteOfferUseCase(scope, holder)

fun provideFetchVirtualCardTransactionsUseCase(scope: Scope, holder: ParametersHolder): FetchVirtualCardTransactionsUseCase =
    fetchVirtualCardTransactionsUseCase(scope, holder)

fun provideTerminateVirtualCardUseCase(scope: Scope, holder: ParametersHolder): TerminateVirtualCardUseCase =
    terminateVirtualCardUseCase(scope, holder)

/**
 * The provider name follows the type name as it stands, without a UseCase suffix. Renaming the
 * type means renaming this function and its callers together.
 */
fun provideRetrySendCodeForVerification(scope: Scope, holder: ParametersHolder): RetrySendCodeForVerification =
    retrySendCodeForVerification(scope, holder)

/**
 * This provider and the other auth providers share no state through this file. Each call resolves
 * from the scope it is given, so a scope that is closed or different changes what comes back.
 */
fun provideLoginUseCase(scope: Scope, holder: ParametersHolder): LoginUseCase =
    loginUseCase(scope, holder)

fun provideResendVerifyEmailWithCodeUseCase(scope: Scope, holder: ParametersHolder): ResendVerifyEmailWithCodeUseCase =
    resendVerifyEmailWithCodeUseCase(scope, holder)

fun provideChangeListingIdStatusUseCase(scope: Scope, holder: ParametersHolder): ChangeListingIdStatusUseCase =
    changeListingIdStatusUseCase(scope, holder)

fun provideGetVirtualCardPremiumNeedDocumentInputUseCase(scope: Scope, holder: ParametersHolder): GetVirtualCardPremiumNeedDocumentInputUseCase =
    getVirtualCardPremiumNeedDocumentInputUseCase(scope, holder)

fun provideTrackScreenUseCase(scope: Scope, holder: ParametersHolder): TrackScreenUseCase =
    trackScreenUseCase(scope, holder)

fun provideDeleteSharedFileUseCase(scope: Scope, holder: ParametersHolder): DeleteSharedFileUseCase =
    deleteSharedFileUseCase(scope, holder)

fun provideGetAuthenticationMethodUseCase(scope: Scope, holder: ParametersHolder): GetAuthenticationMethodUseCase =
    getAuthenticationMethodUseCase(scope, holder)

fun provideGetOffersFilterStatesUseCase(scope: Scope, holder: ParametersHolder): GetOffersFilterStatesUseCase =
    getOffersFilterStatesUseCase(scope, holder)

fun provideGetWalletUseCase(scope: Scope, holder: ParametersHolder): GetWalletUseCase =
    getWalletUseCase(scope, holder)

fun provideGetCryptoSwapRateUseCase(scope: Scope, holder: ParametersHolder): GetCryptoSwapRateUseCase =
    getCryptoSwapRateUseCase(scope, holder)

fun provideSaveNeedPremiumCardKycUseCase(scope: Scope, holder: ParametersHolder): SaveNeedPremiumCardKycUseCase =
    saveNeedPremiumCardKycUseCase(scope, holder)

fun provideUpdateAccountSettingsUseCase(scope: Scope, holder: ParametersHolder): UpdateAccountSettingsUseCase =
    updateAccountSettingsUseCase(scope, holder)

fun provideInitiateTradeUseCase(scope: Scope, holder: ParametersHolder): InitiateTradeUseCase =
    initiateTradeUseCase(scope, holder)

fun provideChangePasswordUseCase(scope: Scope, holder: ParametersHolder): ChangePasswordUseCase =
    changePasswordUseCase(scope, holder)

fun provideSharingFileUseCase(scope: Scope, holder: ParametersHolder): SharingFileUseCase =
    sharingFileUseCase(scope, holder)

fun provideAppOnBackgroundUseCase(scope: Scope, holder: ParametersHolder): AppOnBackgroundUseCase =
    appOnBackgroundUseCase(scope, holder)

/**
 * BNV is used as it appears in the type name. The premium card providers here each cover a
 * separate query, and none of them calls another through this file.
 */
fun provideGetVirtualCardPremiumNeedBNVInputUseCase(scope: Scope, holder: ParametersHolder): GetVirtualCardPremiumNeedBNVInputUseCase =
    getVirtualCardPremiumNeedBNVInputUseCase(scope, holder)

fun provideGetTagsUseCase(scope: Scope, holder: ParametersHolder): GetTagsUseCase =
    getTagsUseCase(scope, holder)

fun provideOffersUseCase(scope: Scope, holder: ParametersHolder): OffersUseCase =
    offersUseCase(scope, holder)

fun provideGetTagsFromDatabaseUseCase(scope: Scope, holder: ParametersHolder): GetTagsFromDatabaseUseCase =
    getTagsFromDatabaseUseCase(scope, holder)

fun provideTrackEventUseCase(scope: Scope, holder: ParametersHolder): TrackEventUseCase =
    trackEventUseCase(scope, holder)

fun provideGetVirtualCardPremiumKycDocumentTypeUseCase(scope: Scope, holder: ParametersHolder): GetVirtualCardPremiumKycDocumentTypeUseCase =
    getVirtualCardPremiumKycDocumentTypeUseCase(scope, holder)

fun provideChangeAllListingStatusUseCase(scope: Scope, holder: ParametersHolder): ChangeAllListingStatusUseCase =
    changeAllListingStatusUseCase(scope, holder)

/**
 * Like the verification-code provider, this name follows its type name without a UseCase suffix.
 * Keep the two names in step when either changes.
 */
fun provideUploadVerificationDocument(scope: Scope, holder: ParametersHolder): UploadVerificationDocument =
    uploadVerificationDocument(scope, holder)

fun provideGetFeesUseCase(scope: Scope, holder: ParametersHolder): GetFeesUseCase =
    getFeesUseCase(scope, holder)

fun provideFetchVirtualCardDetailsUseCase(scope: Scope, holder: ParametersHolder): FetchVirtualCardDetailsUseCase =
    fetchVirtualCardDetailsUseCase(scope, holder)

fun provideBiometricsEnrolledUseCase(scope: Scope, holder: ParametersHolder): BiometricsEnrolledUseCase =
    biometricsEnrolledUseCase(scope, holder)

fun provideGetPaymentMethodsCategoriesUseCase(scope: Scope, holder: ParametersHolder): GetPaymentMethodsCategoriesUseCase =
    getPaymentMethodsCategoriesUseCase(scope, holder)

fun provideSetExtraAccountInfoUseCase(scope: Scope, holder: ParametersHolder): SetExtraAccountInfoUseCase =
    setExtraAccountInfoUseCase(scope, holder)

fun provideTrustDeviceUseCase(scope: Scope, holder: ParametersHolder): TrustDeviceUseCase =
    trustDeviceUseCase(scope, holder)

/**
 * Declaring a provider here does not register it. Its definition is added only through
 * defineDomainModule, so a new use case needs both this wrapper and an entry there before Koin can
 * resolve it.
 */
fun provideCreateVerificationSessionUseCase(scope: Scope, holder: ParametersHolder): CreateVerificationSessionUseCase =
    createVerificationSessionUseCase(scope, holder)
