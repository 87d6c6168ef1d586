package com.jalrivio.shared.domain.result

/**
 * The outcome of a call: a value of type [T] on success, or the [Throwable] it failed with.
 *
 * [value] holds either the value itself or a [Failure]; a failed Result can be re-typed by
 * passing its [value] on, as in `Result(other.value)`.
 */
class Result<out T>(val value: Any?) {

    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (isFailure) null else value as T

    fun exceptionOrNull(): Throwable? = (value as? Failure)?.exception

    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): T {
        (value as? Failure)?.let { throw it.exception }
        return value as T
    }

    inline fun <R> map(transform: (T) -> R): Result<R> =
        if (isSuccess) success(transform(getOrThrow())) else Result(value)

    inline fun <R> mapCatching(transform: (T) -> R): Result<R> =
        if (isSuccess) {
            try {
                success(transform(getOrThrow()))
            } catch (e: Throwable) {
                failure(e)
            }
        } else Result(value)

    inline fun <R> flatMap(transform: (T) -> Result<R>): Result<R> =
        if (isSuccess) transform(getOrThrow()) else Result(value)

    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R =
        exceptionOrNull().let { if (it != null) onFailure(it) else onSuccess(getOrThrow()) }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (isSuccess) action(getOrThrow())
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        exceptionOrNull()?.let(action)
        return this
    }

    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        if (value is Failure) value.toString() else "Success($value)"

    class Failure(val exception: Throwable) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        fun <T> success(value: T): Result<T> = Result(value)

        fun <T> failure(exception: Throwable): Result<T> = Result(Failure(exception))
    }
}

/**
 * Keeps the failure, drops the value.
 */
fun <T> Result<T>.asUnitResult(): Result<Unit> = map { }

/**
 * The value, or the failure thrown.
 */
fun <T> Result<T>.unwrap(): T = getOrThrow()
