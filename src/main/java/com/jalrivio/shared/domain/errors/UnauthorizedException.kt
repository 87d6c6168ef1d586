/*
 * An internal displayable exception; a null message becomes an empty string.
 */
package com.jalrivio.shared.domain.errors

internal class UnauthorizedException(message: String? = null) :
    DisplayableException(message ?: "")
