/*
 * Groups a list of offers with two warning flags and an optional success message.
 */
package com.jalrivio.shared.domain.listings

data class Offers(
  val offers: List<Offer>,
  val isCustodialWarningVisible: Boolean,
  val changeStatusSuccessMsg: String? = null,
  val maxLimitAdjustedWarning: Boolean
)
