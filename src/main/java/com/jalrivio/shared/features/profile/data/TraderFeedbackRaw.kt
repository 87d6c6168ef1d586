/*
 * Deserialized trader feedback record whose fields all arrive as strings; toFeedback turns them
 * into a Feedback in constructor order.
 */
package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.trader.Feedback
import com.jalrivio.shared.network.jalrivio.fromIntToBoolean
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import kotlinx.serialization.Serializable

@Serializable
data class TraderFeedbackRaw (
    val volume_rate: String,
    val rated_at: String,
    val rating_stars: String,
    val message: String,
    val imported: String
) {
    /**
     * Throws NumberFormatException when rating_stars is not numeric, so one bad value fails the
     * whole record.
     */
    fun toFeedback() : Feedback = Feedback(
        volume_rate.fromIntToBoolean(),
        rated_at.toBasicInstant(),
        rating_stars.toFloat(),
        message,
        imported.fromIntToBoolean(),
    )
}
