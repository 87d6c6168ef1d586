/*
 * Supplies preview renderings of VerificationLevelItem for each status type, each drawn inside a
 * Material Card. Every state has a ColumnScope content lambda and a matching preview that passes
 * it as the Card's content. The first five cards use a white container and the second five use
 * Alabaster. Apart from the default, each state copies identityLevel with a new
 * VerificationLevelStatus that holds the type and a sample message. Every click handler does
 * nothing.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.shared.domain.verification.VerificationLevelStatus
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType

// Card previews of the verification level item, on white and on alabaster.
internal object ComposableSingletonsVerificationLevelItem {
  /**
   * Uses identityLevel unchanged, so the item shows whatever status that value already holds.
   */
  val defaultLevelContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(level = identityLevel, onClick = {})
  }

  /**
   * Card's content slot takes a ColumnScope lambda, which is why each content value declares that
   * receiver.
   */
  val defaultLevelPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White), content = defaultLevelContent)
  }

  /**
   * The copy replaces only status and keeps the other fields of identityLevel; here it is PENDING
   * with a pending message.
   */
  val pendingLevelContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.PENDING, "Verification pending")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the pending content with a white container.
   */
  val pendingLevelPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White), content = pendingLevelContent)
  }

  /**
   * FAILED carries a reason as its message instead of a bare status label.
   */
  val failedLevelContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.FAILED, "The id is blurry")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the failed content with a white container.
   */
  val failedLevelPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White), content = failedLevelContent)
  }

  /**
   * INACTIVE paired with an instruction-style message.
   */
  val inactiveLevelContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.INACTIVE, "Proceed to level 1")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the inactive content with a white container.
   */
  val inactiveLevelPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White), content = inactiveLevelContent)
  }

  /**
   * VERIFIED paired with a matching "Verified" label.
   */
  val verifiedLevelContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.VERIFIED, "Verified")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the verified content with a white container.
   */
  val verifiedLevelPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White), content = verifiedLevelContent)
  }

  /**
   * Identical to defaultLevelContent, but used only by the Alabaster card.
   */
  val defaultLevelOnAlabasterContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(level = identityLevel, onClick = {})
  }

  /**
   * Alabaster from the design theme replaces white as the container colour; the item content is
   * the same as in the white set.
   */
  val defaultLevelOnAlabasterPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Alabaster), content = defaultLevelOnAlabasterContent)
  }

  /**
   * Pending state repeated for the Alabaster set.
   */
  val pendingLevelOnAlabasterContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.PENDING, "Verification pending")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the pending content with the Alabaster container.
   */
  val pendingLevelOnAlabasterPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Alabaster), content = pendingLevelOnAlabasterContent)
  }

  /**
   * Failed state with the same reason text as the white set.
   */
  val failedLevelOnAlabasterContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.FAILED, "The id is blurry")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the failed content with the Alabaster container.
   */
  val failedLevelOnAlabasterPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Alabaster), content = failedLevelOnAlabasterContent)
  }

  /**
   * Inactive state repeated for the Alabaster set.
   */
  val inactiveLevelOnAlabasterContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.INACTIVE, "Proceed to level 1")
      ),
      onClick = {}
    )
  }

  /**
   * Pairs the inactive content with the Alabaster container.
   */
  val inactiveLevelOnAlabasterPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Alabaster), content = inactiveLevelOnAlabasterContent)
  }

  /**
   * Verified state repeated for the Alabaster set.
   */
  val verifiedLevelOnAlabasterContent: @Composable ColumnScope.() -> Unit = {
    VerificationLevelItem(
      level = identityLevel.copy(
        status = VerificationLevelStatus(VerificationLevelStatusType.VERIFIED, "Verified")
      ),
      onClick = {}
    )
  }

  /**
   * Last Alabaster preview, pairing the verified content with the Alabaster container.
   */
  val verifiedLevelOnAlabasterPreview: @Composable () -> Unit = {
    Card(colors = CardDefaults.cardColors(containerColor = Alabaster), content = verifiedLevelOnAlabasterContent)
  }
}
