/*
 * Settings passed to TrackerContract.setup, holding just a logging enable flag.
 */
package com.jalrivio.shared.domain.analytics

data class TrackerProperties(
    val isLoggingEnabled: Boolean
)
