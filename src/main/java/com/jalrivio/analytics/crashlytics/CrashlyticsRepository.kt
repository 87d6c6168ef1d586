package com.jalrivio.analytics.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalrivio.shared.domain.crashlytics.CrashlyticsRepositoryContract

class CrashlyticsRepository(
    private val crashlytics: FirebaseCrashlytics,
) : CrashlyticsRepositoryContract {

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun log(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    override fun setUserId(id: String) {
        crashlytics.setUserId(id)
    }

    /**
     * Crashlytics has no call to remove the id, so an empty one replaces it.
     */
    override fun removeUserId() {
        crashlytics.setUserId("")
    }
}
