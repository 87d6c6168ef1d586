package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Reply to setting the withdrawal fee; msg comes from the inherited response. The default answers
 * of the security step are sent as 1 or 0.
 */
@Serializable
data class ExtraInfoRaw(
    val extraInfoDefaults: ExtraInfoDefaultsRaw? = null,
) : JalriVioResponseRaw()

@Serializable
data class ExtraInfoDefaultsRaw(
    val selfCustodial: Int? = null,
    val selfBeneficiary: Int? = null,
)
