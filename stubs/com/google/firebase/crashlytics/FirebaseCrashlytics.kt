// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// served here: it keeps the members the app calls and reports nothing; entries go to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal", throwable)
    }

    fun setUserId(identifier: String) {
        Log.i(TAG, "user id $identifier")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
