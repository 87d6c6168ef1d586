/*
 * Carries a snapshot of a logged-in account's status as one immutable value.
 */
package com.jalrivio.shared.domain.auth

import com.jalrivio.shared.domain.countries.Country

/**
 * Only country and warningAlert may be null; every other field, including the unread trade list,
 * is always set.
 */
data class LoggedStatusUpdate(
    val isUserRestricted: Boolean,
    val country: Country?,
    val unreadTrades: List<UnreadTradeNotification>,
    val needsExtraInfo: Boolean,
    val needsPremiumCardDocumentInput: Boolean,
    val needsPremiumCardBVNInput: Boolean,
    val username: String,
    val hasEnabled2FA: Boolean,
    val kycDocumentType: String,
    val warningAlert: WarningAlert?,
    val needsPremiumCardKYC: Int,
    val needsPremiumCardKYCLink: String,
)
