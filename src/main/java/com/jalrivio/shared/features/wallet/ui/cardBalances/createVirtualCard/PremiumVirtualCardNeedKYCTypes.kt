/*
 * Pairs each KYC follow-up status with an integer code, which fromType turns back into a constant.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

enum class PremiumVirtualCardNeedKYCTypes(val type: Int) {
    NO_ACTION(type = 0),
    REDO_KYC(type = 1),
    PENDING(type = 2);
    companion object{
         fun fromType(type: Int): PremiumVirtualCardNeedKYCTypes {
            // Unknown codes give NO_ACTION instead of failing.
            return entries.find { it.type == type } ?: NO_ACTION
        }
    }
}
