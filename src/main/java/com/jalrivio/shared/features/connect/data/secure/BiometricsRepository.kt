/*
 * Decides the unlock method from two encrypted-settings flags and the device's biometrics
 * enrollment; the two system checks pass straight to BiometricsClient, and setAppBiometricsEnabled
 * only writes the app flag.
 */
package com.jalrivio.shared.features.connect.data.secure

import com.jalrivio.shared.domain.auth.AuthorizationPref
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.BiometricsRepositoryContract
import com.jalrivio.shared.storage.biometrics.BiometricsClient
import com.jalrivio.shared.storage.settings.SafeSettingsClient

/**
 * The app-level biometrics choice is kept beside the passcode in the encrypted settings. Without a
 * stored passcode there is no authentication method at all.
 */
internal class BiometricsRepository(
    private val biometricsClient: BiometricsClient,
    private val settings: SafeSettingsClient,
) : BiometricsRepositoryContract {

    override suspend fun isUserEnrolledOnSystemBiometrics(): Boolean =
        biometricsClient.isUserEnrolledOnSystemBiometrics()

    override suspend fun isSystemSupportsBiometrics(): Boolean =
        biometricsClient.isSystemSupportingBiometrics()

    /**
     * Order matters: the passcode check runs first, so biometrics never wins without a passcode.
     * For example, PasscodeSet true and BiometricsEnrolled true while the device has no enrollment
     * gives PASSCODE; missing keys read as false.
     */
    override suspend fun getAuthenticationMethod(): VerificationMethod = when {
        !settings.get(AuthorizationPref.PasscodeSet, false) -> VerificationMethod.NONE
        settings.get(AuthorizationPref.BiometricsEnrolled, false) &&
            biometricsClient.isUserEnrolledOnSystemBiometrics() -> VerificationMethod.BIOMETRICS
        else -> VerificationMethod.PASSCODE
    }

    override fun setAppBiometricsEnabled(isEnabled: Boolean) {
        // Nothing checks system enrollment here; getAuthenticationMethod checks it again on every
        // call.
        settings.put(AuthorizationPref.BiometricsEnrolled to isEnabled)
    }
}
