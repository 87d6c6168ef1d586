/*
 * Holds two identical preview lambdas. Each renders PersonalDetailsInfo with a default-constructed
 * State and a no-op callback.
 */
package com.jalrivio.android.account.verification.info.composables

import androidx.compose.runtime.Composable
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract

// Preview content of the personal details section with a default state.
object ComposableSingletonsPersonalDetailsInfoKt {

    /**
     * State() takes the contract's default values, so the preview shows whatever those defaults
     * produce.
     */
    internal val personalDetailsPreview: @Composable () -> Unit = {
        PersonalDetailsInfo(VerificationInfoContract.State(), {})
    }

    internal val personalDetailsPreviewDark: @Composable () -> Unit = {
        PersonalDetailsInfo(VerificationInfoContract.State(), {})
    }
}
