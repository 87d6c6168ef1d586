package com.jalrivio.shared.viewmodel

import com.jalrivio.shared.domain.date.now

/**
 * Used to wrap side effect.
 *
 * Equality compares both the creation time and the wrapped value, so the same value
 * wrapped at different times is a different effect.
 */
public class Effect<out T> private constructor(public val createdAt: Long, public val value: T) {
    /**
     * Stamps the current epoch millis, so wrapping the same value twice usually gives unequal
     * effects; wraps within one millisecond compare equal.
     */
    public constructor(value: T) : this(now().toEpochMilliseconds(), value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Effect<*>) return false

        if (createdAt != other.createdAt) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Effect(createdAt=$createdAt, value=$value)"
}
