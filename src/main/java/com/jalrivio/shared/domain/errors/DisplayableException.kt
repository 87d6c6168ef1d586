package com.jalrivio.shared.domain.errors

/**
 * Use to represent an [Exception] with a
 * visual element (Alert/Snackbar/etc)
 *
 * This exception wraps messaging so that
 * it can be displayed.
 */
open class DisplayableException(
    val displayableMessage: String
) : Exception(displayableMessage)
