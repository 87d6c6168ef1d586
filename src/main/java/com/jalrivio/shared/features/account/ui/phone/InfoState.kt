/*
 * Sealed states for phone verification info, so a when can cover all four; Success holds the
 * PhoneVerificationInfo and Error holds the throwable.
 */
package com.jalrivio.shared.features.account.ui.phone

import com.jalrivio.shared.domain.account.PhoneVerificationInfo

sealed class InfoState {

    data class Error(
        val error: Throwable
    ) : InfoState()

    object Loading : InfoState()

    object None : InfoState()

    data class Success(
        val info: PhoneVerificationInfo
    ) : InfoState()
}
