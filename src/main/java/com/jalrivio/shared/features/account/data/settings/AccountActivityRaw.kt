package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Response body carrying the account's activity entries, typed as a JalriVioResponseRaw subtype.
 */
@Serializable
data class AccountActivityRaw(
    val activity: List<ActivityDetailsRaw>
) : JalriVioResponseRaw()
