package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.result.Result

interface BiometricsRepositoryContract {
    /**
     * Queries suspend while the setter does not. Failures may carry a null Throwable.
     */
    suspend fun isUserEnrolledOnSystemBiometrics(): Result<Throwable?, Boolean>
    suspend fun isSystemSupportsBiometrics(): Result<Throwable?, Boolean>
    suspend fun getAuthenticationMethod(): VerificationMethod
    fun setAppBiometricsEnabled(isEnabled: Boolean)
}
