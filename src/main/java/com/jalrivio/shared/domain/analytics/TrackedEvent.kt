/*
 * Named analytics event; params defaults to an empty map when omitted.
 */
package com.jalrivio.shared.domain.analytics

data class TrackedEvent(
    val name: String,
    val params: Map<String, Any> = mapOf()
)
