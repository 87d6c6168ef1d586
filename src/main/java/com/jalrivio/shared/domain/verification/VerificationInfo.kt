/*
 * Combines the list of verification levels with the user's level and volume to produce display
 * values. Each derived property looks up the level whose id equals userLevel.current.
 */
package com.jalrivio.shared.domain.verification

import com.jalrivio.shared.domain.extensions.formatWithoutTrailingZeroes

data class VerificationInfo(
  val levels: List<VerificationLevel>,
  val userLevel: UserVerificationLevel
) {

  /**
   * Ids are compared as strings, so ordering is character by character.
   */
  val canShowNameVisibilityOptions: Boolean
    get() = userLevel.current >= MINIMUM_LEVEL_FOR_NAME_VISIBILITY

  val volumeFraction: Float
    get() {
      // When no level matches, usage is reported as full (1).
      val currentLevelLimit = levels.find { level ->
        level.id == userLevel.current
      } ?: return 1f

      // A zero limit returns 0 instead of dividing by zero.
      if (currentLevelLimit.maxVolume == 0f) return 0f

      val fraction = userLevel.volume / currentLevelLimit.maxVolume

      // Caps the value at 1. For example, volume 250 against maxVolume 1000 gives 0.25, which
      // volumePercentage shows as 25.
      return if (fraction > 1f) 1f else fraction
    }

  val volumePercentage: String
    get() = (volumeFraction * 100).formatWithoutTrailingZeroes()

  /**
   * When no id matches, this falls back to a Level 0 with a zero volume limit.
   */
  val currentLevel: VerificationLevel
    get() = levels.find { it.id == userLevel.current } ?: defaultLevel

  val volumeToTotalFormatted: String
    get() {
      val current = userLevel.volume.formatWithoutTrailingZeroes()
      val total = currentLevel.maxVolume.formatWithoutTrailingZeroes()
      // Puts a literal dollar sign after each number, for example 250$ / 1000$.
      return "$current$ / $total$"
    }

  companion object {
    const val MINIMUM_LEVEL_FOR_NAME_VISIBILITY = "2"
    private val defaultLevel = VerificationLevel(
      id = "0",
      name = "Level 0",
      externalLink = "",
      maxVolume = 0f,
      status = VerificationLevelStatus(
        type = VerificationLevelStatusType.AVAILABLE,
        message = ""
      ),
      documents = emptyList()
    )
  }
}
