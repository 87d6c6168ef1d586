/*
 * Classifies a margin as above, below or equal, and formats it for text; fromMargin picks the
 * variant from the margin and the owner's side.
 */
package com.jalrivio.shared.domain.listings

import kotlin.math.roundToInt

sealed class Percent: MarginFormat() {
  data class Above(override val margin: Float): Percent()
  data class Below(override val margin: Float): Percent()
  object Equals: Percent() {
    override val margin: Float
      get() = 0.0f
  }

  abstract val margin: Float

  // Whole-number margins are shown without a fractional part
  val marginFormatted: String
    get() = if (margin % 1 == 0.0f) {
      // For example 5.0 gives "5", -2.0 gives "-2" and 2.5 gives "2.5".
      margin.roundToInt().toString()
    }
    else {
      margin.toString()
    }

  companion object {
    fun fromMargin(margin: Float, isListingOwnerSelling: Boolean): Percent {
      return when {
        // A zero margin is checked before the side, and a nonzero margin keeps its sign as given.
        margin == 0.0f -> Equals
        isListingOwnerSelling -> Above(margin)
        else -> Below(margin)
      }
    }
  }
}
