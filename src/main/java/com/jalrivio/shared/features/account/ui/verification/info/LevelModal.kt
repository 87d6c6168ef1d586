/*
 * Wraps one VerificationLevel, so two instances are equal exactly when their levels are equal.
 */
package com.jalrivio.shared.features.account.ui.verification.info

import com.jalrivio.shared.domain.verification.VerificationLevel

data class LevelModal(val level: VerificationLevel)
