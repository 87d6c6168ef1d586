/*
 * Serializable cached pair whose defaults let decoding succeed when either field is missing.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

@Serializable
data class NeedPremiumCardKYCInfoCached(
    val needsPremiumCardKYC: Int = 0,
    val needsPremiumCardKYCLink: String = ""
)
