package com.jalrivio.shared.domain.date

/**
 * A representation of a user's current online status
 * @see [userStatus]
 */
enum class UserStatus {
    /**
     * Ordered from most to least recent activity, matching the userStatus thresholds.
     */
    ONLINE,
    ACTIVE,
    INACTIVE
}
