package com.jalrivio.shared.features.swap.data

import com.jalrivio.shared.domain.swap.CreateSwapTransactionResponse
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw

import kotlinx.serialization.Serializable

@Serializable
data class CreateSwapTransactionRaw(
    val swapStatus: String?,
) : JalriVioResponseRaw() {
    /**
     * A null msg inherited from JalriVioResponseRaw becomes an empty string in the model.
     */
    fun toModel() =
        CreateSwapTransactionResponse(swapStatus = SwapStatus.fromString(swapStatus), msg ?: "")
}
