/*
 * Serializable splash input whose flag, false by default, marks arrival after an unauthorized
 * error.
 */
package com.jalrivio.shared.domain.navigation.connect

import kotlinx.serialization.Serializable

@Serializable
data class SplashInput(
    val afterUnauthorizedError: Boolean = false,
)
