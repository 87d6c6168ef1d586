/*
 * Registers the Koin bindings for the connect feature: its data services (API client, session
 * store, cryptography, biometrics, authorization repository) and the view models for its screens.
 * `connectFeature` puts both groups into one module through two private `Module` extensions.
 * `SessionCache` and `PushTokenRetriever` are singletons, so one instance is kept per container,
 * while every other binding is a factory that builds a new object on each lookup. View models that
 * need a caller value read it from the first `parametersOf` argument, so callers must pass that
 * argument when they resolve them.
 */
package com.jalrivio.shared.features.connect.di

import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.DeleteCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetBlockedForAuthenticationUntilUseCase
import com.jalrivio.shared.domain.auth.interactors.LoggedUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.auth.interactors.ManuallyLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.MarkAuthenticationUseCase
import com.jalrivio.shared.domain.auth.interactors.RestoreCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.StoreCredentialsUseCase
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.features.app.PushTokenRetriever
import com.jalrivio.shared.features.connect.data.auth.AuthApi
import com.jalrivio.shared.features.connect.data.auth.AuthorizationRepository
import com.jalrivio.shared.features.connect.data.auth.ClientKeyComposer
import com.jalrivio.shared.features.connect.data.secure.BiometricsRepository
import com.jalrivio.shared.features.connect.data.secure.CryptographyRepository
import com.jalrivio.shared.features.connect.data.session.SessionCache
import com.jalrivio.shared.features.connect.data.session.SessionRepository
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedViewModel
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeViewModel
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel
import com.jalrivio.shared.features.connect.ui.splash.SplashViewModel
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationViewModel
import com.jalrivio.shared.features.listings.data.ListingsCache
import com.jalrivio.shared.features.trade.data.VisibleOpenTradeCache
import com.jalrivio.shared.features.trade.data.history.TradesDatabaseClient
import com.jalrivio.shared.features.wallet.data.TransactionsCache

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin runs definition lambdas only when a type is requested, so calling `dataModule` before
 * `uiModule` is not needed for view models to find their repositories.
 */
val connectFeature = module {
    dataModule()
    uiModule()
}

private fun Module.dataModule() {
    // Data

    factory { AuthApi(get()) }
    // A `single`, so every `SessionRepository` made by the factory below receives this same cache,
    // and session state outlives each short-lived repository.
    single { SessionCache() }
    // Each `UserScoped` entry is looked up by its concrete type. If any of these four types has no
    // definition in the container, requesting `SessionRepositoryContract` throws at that moment
    // rather than at startup.
    factory<SessionRepositoryContract> { SessionRepository(get(), get(), get(), listOf<UserScoped>(get<ListingsCache>(), get<VisibleOpenTradeCache>(), get<TransactionsCache>(), get<TradesDatabaseClient>())) }
    single { PushTokenRetriever() }
    // `getProperty` without a default reads a Koin property and throws if "appHash" was never set,
    // so the property must be loaded before the first `ClientKeyComposer` is built.
    factory { ClientKeyComposer(getProperty("appHash")) }
    factory<CryptographyRepositoryContract> { CryptographyRepository(get()) }
    // Named arguments tie each lookup to a constructor parameter, so reordering that constructor
    // does not change which dependency goes where.
    factory<BiometricsRepositoryContract> { BiometricsRepository(biometricsClient = get(), settings = get()) }
    // The twelve `get()` calls are matched to constructor parameters by position and inferred
    // type. A new constructor parameter needs another `get()` here, or the module no longer
    // compiles.
    factory<AuthRepositoryContract> { AuthorizationRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

private fun Module.uiModule() {
    // `params.get(0)` takes the first value passed with `parametersOf`, cast to the constructor's
    // parameter type. If that value is missing or has the wrong type, Koin throws when the view
    // model is resolved.
    factory { params -> SplashViewModel(params.get(0), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { LoginViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { RegisterViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { ForgotPasswordViewModel(get(), get()) }
    factory { params -> ChooseUsernameViewModel(params.get(0), get(), get()) }
    factory { params -> RestorePasswordViewModel(params.get(0), get(), get()) }
    factory { RestoreTrustViewModel(get()) }
    factory { params -> OtpViewModel(params.get(0), get(), get(), get(), get()) }
    factory { params -> TrustViewModel(params.get(0), get(), get(), get(), get()) }
    // Each dependency is resolved into a typed local first, so every `get()` has an explicit type
    // and the long positional constructor call below stays readable.
    factory { params ->
        val input: PasscodeInput = params.get(0)
        val getBlockedForAuthenticationUntil: GetBlockedForAuthenticationUntilUseCase = get()
        val storeCredentials: StoreCredentialsUseCase = get()
        val restoreCredentials: RestoreCredentialsUseCase = get()
        val deleteCredentials: DeleteCredentialsUseCase = get()
        val biometricsEnrolled: BiometricsEnrolledUseCase = get()
        val biometricsEnable: BiometricsEnableUseCase = get()
        val login: LoginUseCase = get()
        val getAuthenticationMethod: GetAuthenticationMethodUseCase = get()
        val markAuthentication: MarkAuthenticationUseCase = get()
        val consumeLatestDeepLink: ConsumeLatestDeepLinkUseCase = get()
        val manuallyLogin: ManuallyLoginUseCase = get()
        val logged: LoggedUseCase = get()
        val logout: LogoutUseCase = get()
        // The argument order is not the order the locals were declared in: `manuallyLogin` comes
        // before `getAuthenticationMethod`, and `logged` and `logout` come last. It must match the
        // constructor's parameter order, since same-typed mistakes would not be caught.
        PasscodeViewModel(
            input,
            getBlockedForAuthenticationUntil,
            storeCredentials,
            restoreCredentials,
            deleteCredentials,
            biometricsEnrolled,
            biometricsEnable,
            login,
            manuallyLogin,
            getAuthenticationMethod,
            markAuthentication,
            consumeLatestDeepLink,
            logged,
            logout
        )
    }
    factory { params -> EmailVerificationViewModel(params.get(0), get(), get()) }
    factory { params -> EmailVerifyViewModel(params.get(0), get(), get(), get()) }
    // Only the caller-supplied parameter is passed, so resolving this view model needs no other
    // bindings.
    factory { params -> AccountVerifiedViewModel(params.get(0)) }
    factory { params -> NeedExtraInfoViewModel(params.get(0), get(), get()) }
}
