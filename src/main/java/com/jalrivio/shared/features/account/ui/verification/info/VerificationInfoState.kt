/*
 * Load state for verification info: Loading, Error with its Throwable, Success with the
 * VerificationInfo, or None.
 */
package com.jalrivio.shared.features.account.ui.verification.info

import com.jalrivio.shared.domain.verification.VerificationInfo

sealed class VerificationInfoState {
    object Loading : VerificationInfoState()
    data class Error(val error: Throwable) : VerificationInfoState()
    data class Success(val info: VerificationInfo) : VerificationInfoState()
    object None : VerificationInfoState()
}
