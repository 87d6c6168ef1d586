/*
 * Each id equals the name of the matching AccountPrivacy property.
 */
package com.jalrivio.shared.domain.account

enum class AccountPrivacyCategory(val id: String) {
    PUBLIC_PROFILE_STATS(id = "hideProfileStats"),
    PROFILE_LOCATION(id = "hideProfileLocation"),
    TRADES_LOCATION(id = "hideTradeLocation")
}
