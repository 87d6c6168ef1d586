package com.jalrivio.shared.storage.biometrics

import u.p_2

class BiometricsClient(
    private val systemBiometrics: p_2,
) {
    private fun canAuthenticate(): Int =
        systemBiometrics.a(15)

    /**
     * Any result other than 12 counts as supported, while enrollment below accepts only 0.
     */
    suspend fun isSystemSupportingBiometrics(): Boolean =
        canAuthenticate() != 12

    suspend fun isUserEnrolledOnSystemBiometrics(): Boolean =
        canAuthenticate() == 0
}
