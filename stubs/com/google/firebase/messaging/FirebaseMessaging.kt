// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which is not
// served here. No push service can be reached, so a token request completes without a token.
package com.google.firebase.messaging

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = FailedTask(IllegalStateException("No push service is available"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/**
 * A token request that has already failed. Its listeners run at once on the caller's thread, as the
 * push service has nothing to wait for (the served Tasks.forException would post them to the main
 * thread, where a caller blocking on the token would never see them).
 */
private class FailedTask<T>(private val error: Exception) : Task<T>() {
    override fun isComplete() = true
    override fun isSuccessful() = false
    override fun isCanceled() = false
    override fun getException(): Exception = error
    override fun getResult(): T = throw RuntimeExecutionException(error)
    override fun <X : Throwable> getResult(type: Class<X>): T =
        if (type.isInstance(error)) throw type.cast(error)!! else throw RuntimeExecutionException(error)

    override fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }
    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>) = addOnCompleteListener(listener)
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> =
        apply { executor.execute { listener.onComplete(this) } }

    override fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { listener.onFailure(error) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = addOnFailureListener(listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> =
        apply { executor.execute { listener.onFailure(error) } }

    override fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = this
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>): Task<T> = this
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> = this
}
