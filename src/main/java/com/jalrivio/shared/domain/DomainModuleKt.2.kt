@file:JvmName("DomainModuleKt")

package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackerContract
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
import org.koin.core.module.Module

/**
 * Private, so these definitions take effect only when this function is invoked on a module from
 * within this file.
 */
private fun Module.analytics() {
  // A factory builds a new use case on every resolution. The injected TrackerContract is shared or
  // not according to how that contract is declared, not according to this factory.
  factory<TrackEventUseCase> {
    TrackEventUseCase(trackerContract = get<TrackerContract>())
  }
  // Screen and event tracking resolve the same TrackerContract binding, so both report through
  // whichever tracker is registered.
  factory<TrackScreenUseCase> {
    TrackScreenUseCase(trackerContract = get<TrackerContract>())
  }
}

// Registers the authentication use cases as root-scope factories, built anew on each request.
private fun Module.connect() {
  // Each get<CryptographyRepositoryContract>() runs when the use case is built, not when this
  // module loads. Registration order here and across modules therefore does not matter, but a
  // missing definition fails only at first resolution.
  factory<StoreCredentialsUseCase> {
    StoreCredentialsUseCase(cryptographyRepository = get<CryptographyRepositoryContract>())
  }
  factory<RestoreCredentialsUseCase> {
    RestoreCredentialsUseCase(cryptographyRepository = get<CryptographyRepositoryContract>())
  }
  factory<SetExtraAccountInfoUseCase> {
    SetExtraAccountInfoUseCase(cryptographyRepository =
        get<CryptographyRepositoryContract>())
  }
  factory<ChallengePasscodeUseCase> {
    ChallengePasscodeUseCase(cryptographyRepository = get<CryptographyRepositoryContract>())
  }
  factory<DeleteCredentialsUseCase> {
    DeleteCredentialsUseCase(cryptographyRepository = get<CryptographyRepositoryContract>())
  }
  factory<DeleteOldCredentialsUseCase> {
    DeleteOldCredentialsUseCase(cryptographyRepository = get<CryptographyRepositoryContract>())
  }
  factory<GetAuthenticationMethodUseCase> {
    GetAuthenticationMethodUseCase(cryptographyRepository =
        get<CryptographyRepositoryContract>())
  }
  factory<SetPrivacyOptionsUseCase> {
    SetPrivacyOptionsUseCase(cryptographyRepository = get<CryptographyRepositoryContract>())
  }
  factory<GetBlockedForAuthenticationUntilUseCase> {
    GetBlockedForAuthenticationUntilUseCase(cryptographyRepository =
        get<CryptographyRepositoryContract>())
  }
  // The biometrics use cases depend only on BiometricsRepositoryContract. Replacing that binding
  // switches all three at once.
  factory<BiometricsSupportedUseCase> {
    BiometricsSupportedUseCase(biometricsRepository = get<BiometricsRepositoryContract>())
  }
  factory<BiometricsEnrolledUseCase> {
    BiometricsEnrolledUseCase(biometricsRepository = get<BiometricsRepositoryContract>())
  }
  factory<BiometricsEnableUseCase> {
    BiometricsEnableUseCase(biometricsRepository = get<BiometricsRepositoryContract>())
  }
  factory<RegisterUseCase> {
    // get() without a type argument resolves by the constructor parameter's declared type, so
    // changing that parameter's type silently changes which definition Koin looks up.
    RegisterUseCase(authRepository = get())
  }
  factory<LoginUseCase> {
    LoginUseCase(authRepository = get())
  }
  factory<ManuallyLoginUseCase> {
    ManuallyLoginUseCase(authRepository = get())
  }
  factory<SocialLoginUseCase> {
    SocialLoginUseCase(authRepository = get())
  }
  factory<FinalizeLoginUseCase> {
    FinalizeLoginUseCase(authRepository = get())
  }
  factory<GetCredentialsUseCase> {
    GetCredentialsUseCase(authRepository = get())
  }
  factory<LoggedUseCase> {
    LoggedUseCase(authRepository = get())
  }
  factory<LogoutUseCase> {
    LogoutUseCase(authRepository = get())
  }
  factory<ForgotPasswordUseCase> {
    ForgotPasswordUseCase(authRepository = get())
  }
  factory<ForgotPasswordTrustCodeUseCase> {
    ForgotPasswordTrustCodeUseCase(authRepository = get())
  }
  factory<ConfirmPasswordUseCase> {
    ConfirmPasswordUseCase(authRepository = get())
  }
  factory<VerifyEmailUseCase> {
    VerifyEmailUseCase(authRepository = get())
  }
  factory<VerifyEmailWithCodeUseCase> {
    VerifyEmailWithCodeUseCase(authRepository = get())
  }
  factory<ResendVerifyEmailWithCodeUseCase> {
    ResendVerifyEmailWithCodeUseCase(authRepository = get())
  }
  factory<TrustDeviceUseCase> {
    TrustDeviceUseCase(authRepository = get())
  }
  factory<TwoFactorAuthUseCase> {
    TwoFactorAuthUseCase(authRepository = get())
  }
  factory<GetLoggedCountryUseCase> {
    GetLoggedCountryUseCase(authRepository = get())
  }
  factory<MarkAuthenticationUseCase> {
    MarkAuthenticationUseCase(authRepository = get())
  }
  factory<BlockUserUseCase> {
    BlockUserUseCase(authRepository = get())
  }
  factory<UnBlockUserUseCase> {
    UnBlockUserUseCase(authRepository = get())
  }
  factory<ReportUserUseCase> {
    ReportUserUseCase(authRepository = get())
  }
}
