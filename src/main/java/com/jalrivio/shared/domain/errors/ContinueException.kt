package com.jalrivio.shared.domain.errors

/**
 * Use to represent an [Exception] that does not
 * need propagated through the stack (and likely wouldn't be
 * usable information)
 */
object  ContinueException : Exception()
