/*
 * Parsed URL parts, where parameters maps each query key to a list of values.
 */
package com.jalrivio.shared.domain.navigation.deeplink

data class Url(
    val protocol: String,
    val host: String,
    val pathSegments: List<String>,
    val parameters: Map<String, List<String>>
)
