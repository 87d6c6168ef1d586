package com.jalrivio.shared.domain.errors

/**
 * Use to represent an [Exception] related to network failures
 */
object NetworkException : Exception()
