package com.jalrivio.shared.domain.errors

/**
 * Use to represent an [Exception] related to serializers/deserializers
 */
data class MalformedResponseException(override val cause: Throwable? = null) : Exception()
