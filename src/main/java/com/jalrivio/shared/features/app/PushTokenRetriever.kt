/*
 * Wraps Firebase Messaging's callback-based token fetch in a suspending call that resumes with the
 * token on success or with null on failure, so callers never see an exception from the task.
 */
package com.jalrivio.shared.features.app

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class PushTokenRetriever {
    suspend fun retrieveToken(): String? {
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    continuation.resume(null)
                    // The early return keeps the continuation from being resumed twice, which
                    // `suspendCoroutine` rejects with an IllegalStateException.
                    return@addOnCompleteListener
                }
                continuation.resume(task.result)
            }
        }
    }
}
