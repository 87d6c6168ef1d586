/*
 * Wraps the platform BiometricManager, turning its strong-biometric status code into two yes/no
 * answers about device support and user enrollment.
 */
package com.jalrivio.shared.storage.biometrics

import androidx.biometric.BiometricManager

class BiometricsClient(
    private val systemBiometrics: BiometricManager,
) {
    /**
     * The status is queried anew on each call and never cached.
     */
    private fun canAuthenticate(): Int =
        systemBiometrics.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

    suspend fun isSystemSupportingBiometrics(): Boolean =
        canAuthenticate() != 12

    suspend fun isUserEnrolledOnSystemBiometrics(): Boolean =
        canAuthenticate() == 0
}
