package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsSupportedUseCase
import com.jalrivio.shared.domain.auth.interactors.BlockUserUseCase
import com.jalrivio.shared.domain.auth.interactors.ChallengePasscodeUseCase
import com.jalrivio.shared.domain.auth.interactors.ConfirmPasswordUseCase
import com.jalrivio.shared.domain.auth.interactors.DeleteCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.DeleteOldCredentialsUseCase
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
import com.jalrivio.shared.domain.auth.interactors.SetExtraAccountInfoUseCase
import com.jalrivio.shared.domain.auth.interactors.SetPrivacyOptionsUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.TrustDeviceUseCase
import com.jalrivio.shared.domain.auth.interactors.TwoFactorAuthUseCase
import com.jalrivio.shared.domain.auth.interactors.UnBlockUserUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.countries.interactors.GetPreSelectedCountryUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every helper adds to this one module. Each factory lambda runs only when its type is requested,
 * not when it is declared, so a definition may depend on one registered by a later helper and the
 * call order has no effect on resolution.
 */
fun domainModule(): Module = module {
    countries()
    timezones()
    account()
    analytics()
    connect()
    trader()
    wallet()
    listings()
    trades()
    payments()
    rates()
    integrations()
    system()
    validators()
    navigation()
    swap()
}

/**
 * A private extension on Module, so only domainModule adds these definitions to the graph.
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
    // Each get() is resolved by the matching constructor parameter's type. All three types must be
    // registered in a loaded module, or resolution fails when this use case is first requested,
    // not at startup.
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
    // Same rule as ConfirmPasswordUseCase: all three parameter types must be registered.
    factory { DeleteCredentialsUseCase(get(), get(), get()) }
    factory { DeleteOldCredentialsUseCase(get()) }
    factory { GetAuthenticationMethodUseCase(get()) }
    factory { SetPrivacyOptionsUseCase(get()) }
    factory { GetBlockedForAuthenticationUntilUseCase(get()) }
    factory { BiometricsSupportedUseCase(get()) }
    factory { BiometricsEnableUseCase(get()) }
}
