/*
 * Holds the card-type step's state, which defaults to LITE with no KYC action required.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

import com.jalrivio.shared.domain.wallet.VirtualCardType

data class VirtualCardTypeStep(
    val selectedType: VirtualCardType = VirtualCardType.LITE,
    val needPremiumKYClink: String = "",
    val needPremiumKYC: PremiumVirtualCardNeedKYCTypes = PremiumVirtualCardNeedKYCTypes.NO_ACTION
) {
    /**
     * False only for NO_ACTION, so the default state shows no warning modal.
     */
    val shouldShowWarningModal: Boolean
        get() = needPremiumKYC != PremiumVirtualCardNeedKYCTypes.NO_ACTION

    companion object {
        const val STEP_ID = 0
    }
}
