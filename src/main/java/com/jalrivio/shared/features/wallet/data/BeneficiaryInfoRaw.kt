/*
 * Holds a wallet beneficiary response whose fields may be absent, and converts it into a domain
 * BeneficiaryInfo with no null values.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.wallet.BeneficiaryInfo
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class BeneficiaryInfoRaw(
  val needsStep4: Boolean?,
  val needsExtraStepVerification: Boolean?,
  val step4EmailAddress: String?,
) : JalriVioResponseRaw() {
  /**
   * Missing flags become false and missing texts become empty strings; msg is not declared here
   * and comes through the base response type.
   */
  fun toBeneficiaryInfo(): BeneficiaryInfo = BeneficiaryInfo(
    needsStep4 = needsStep4 ?: false,
    needsExtraStepVerification = needsExtraStepVerification ?: false,
    msg = msg ?: "",
    email = step4EmailAddress ?: "",
  )
}
