/*
 * Abstracts device biometrics: queries for system support and enrollment, the chosen verification
 * method, and a synchronous app-level enable flag that returns nothing.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.VerificationMethod

interface BiometricsRepositoryContract {
    /**
     * Queries suspend while the setter does not.
     */
    suspend fun isUserEnrolledOnSystemBiometrics(): Boolean
    suspend fun isSystemSupportsBiometrics(): Boolean
    suspend fun getAuthenticationMethod(): VerificationMethod
    fun setAppBiometricsEnabled(isEnabled: Boolean)
}
