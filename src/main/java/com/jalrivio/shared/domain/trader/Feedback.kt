/*
 * Holds one rating entry with its time and message, plus flags for large amounts and imported
 * entries.
 */
package com.jalrivio.shared.domain.trader

import kotlinx.datetime.Instant

data class Feedback(
    val isBigAmount: Boolean,
    val time: Instant,
    val rating: Float,
    val message: String,
    val isImported: Boolean
)
