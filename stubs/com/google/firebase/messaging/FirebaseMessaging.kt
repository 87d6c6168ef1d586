// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which is not
// served here. No push service can be reached, so a token request completes without a token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forException(IllegalStateException("No push service is available"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
