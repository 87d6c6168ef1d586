// Stand-in for the Play services Task (com.google.android.gms:play-services-tasks), which is not
// served here: an already finished task that hands itself to each completion listener.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> private constructor(private val value: T?, val exception: Exception?) {

    val isSuccessful: Boolean
        get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = exception?.let { throw IllegalStateException(it) } ?: value as T

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
