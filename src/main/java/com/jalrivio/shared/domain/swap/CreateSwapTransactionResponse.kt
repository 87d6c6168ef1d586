/*
 * Pairs the status of a newly created swap with a message string.
 */
package com.jalrivio.shared.domain.swap

data class CreateSwapTransactionResponse(
    val swapStatus: SwapStatus,
    val msg: String
)
