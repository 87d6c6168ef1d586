package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.network.jalrivio.toBoolean
import kotlinx.serialization.Serializable

/**
 * All three keys must be present; a null value maps to "not hidden".
 */
@Serializable
data class AccountPrivacyRaw(
    val hideProfileStats: Int?,
    val hideProfileLocation: Int?,
    val hideTradeLocation: Int?,
) {
    /**
     * The keys are required because the properties have no default values, even though each value
     * may be null.
     */
    fun toAccountPrivacy() = AccountPrivacy(
        hideProfileStats = hideProfileStats?.toBoolean() ?: false,
        hideProfileLocation = hideProfileLocation?.toBoolean() ?: false,
        hideTradeLocation = hideTradeLocation?.toBoolean() ?: false
    )
}
