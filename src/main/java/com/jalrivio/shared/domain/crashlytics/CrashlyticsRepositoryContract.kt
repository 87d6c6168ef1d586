package com.jalrivio.shared.domain.crashlytics

/**
 * Crash-reporting contract. Plain messages and throwables use separate overloads, so a Throwable
 * always goes through the stacktrace path.
 */
interface CrashlyticsRepositoryContract {
    /**
     * Log custom message to crashlytics
     * @param message text msg to be appended to crashlytics
     */
    fun log(message: String)

    /**
     * Log throwable with full stacktrace
     * @param exception exception to be appended to crashlytics
     */
    fun log(exception: Throwable)

    /**
     * @param id identifier of user to be set to crashlytics reporting
     */
    fun setUserId(id: String)

    /**
     * Remove any stored userId from crashlytics
     */
    fun removeUserId()
}
