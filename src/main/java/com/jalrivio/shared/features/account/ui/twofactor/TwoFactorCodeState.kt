/*
 * Models loading a two-factor setup: idle, in progress, loaded with the setup, or failed with the
 * thrown error.
 */
package com.jalrivio.shared.features.account.ui.twofactor

import com.jalrivio.shared.domain.account.TwoFactorSetup

sealed class TwoFactorCodeState {
    object None : TwoFactorCodeState()

    object Loading : TwoFactorCodeState()

    /**
     * Only this state carries setup data for the screen to show.
     */
    data class Success(
        val setup: TwoFactorSetup
    ) : TwoFactorCodeState()

    data class Error(
        val error: Throwable
    ) : TwoFactorCodeState()
}
