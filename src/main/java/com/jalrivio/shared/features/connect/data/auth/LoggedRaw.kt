package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.auth.LoggedStatusUpdate
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean
import kotlinx.serialization.Serializable

@Serializable
internal data class LoggedRaw(
    val notifications: List<Int>,
    val status: String,
    val info: LoggedInfoRaw,
    val unread: List<UnreadTradeNotificationRaw>?,
    val needsExtraInfo: Int,
    val needsPremiumCardDocumentInput: Int?,
    val needsPremiumCardBVNInput: Int?,
    val needsPremiumCardKYC: Int?,
    val needsPremiumCardKYCLink: String?,
    val alert: AlertRaw?,
) : JalriVioResponseRaw() {

    companion object {
        /**
         * Compared ignoring case, so "Restricted" or "RESTRICTED" also marks the user restricted.
         */
        private const val USER_RESTRICTED: String = "restricted"
    }

    /**
     * Missing optional fields become false, 0, an empty string or an empty list, never null. A
     * country of "-" gives no country; any other value is the country's code, which logged() stores
     * and the extra-info dialog preselects, leaving name and dialing code empty.
     */
    fun toLoggedStatus(): LoggedStatusUpdate = LoggedStatusUpdate(
        isUserRestricted = status.equals(USER_RESTRICTED, ignoreCase = true),
        country = info.country?.takeIf { it != "-" }?.let { country ->
            Country(
                name = "",
                isoCode = country,
                dialingCode = "",
            )
        },
        unreadTrades = unread?.map { it.toUnreadNotification() } ?: emptyList(),
        needsExtraInfo = needsExtraInfo.toBoolean(),
        needsPremiumCardDocumentInput = needsPremiumCardDocumentInput?.toBoolean() ?: false,
        needsPremiumCardBVNInput = needsPremiumCardBVNInput?.toBoolean() ?: false,
        warningAlert = alert?.toAlert(),
        kycDocumentType = info.KYCdocumentType.orEmpty(),
        username = info.username.orEmpty(),
        hasEnabled2FA = info.hasEnabled2FA ?: false,
        needsPremiumCardKYC = needsPremiumCardKYC ?: 0,
        needsPremiumCardKYCLink = needsPremiumCardKYCLink.orEmpty(),
    )
}
