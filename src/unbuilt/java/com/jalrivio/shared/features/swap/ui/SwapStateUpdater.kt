/*
 * Binds a view model, a Crypto and a reference into a state function. Each call passes these with
 * the incoming state to a SwapViewModel helper: the first for kind 0, the second for any other
 * value.
 */
package com.jalrivio.shared.features.swap.ui

import com.jalrivio.shared.domain.payments.Crypto
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.l0_2

// kind selects which crypto state update is applied.
class SwapStateUpdater(private val model: SwapViewModel, private val crypto: Crypto, private val ref: l0_2, private val kind: Int) : Function1<SwapContract.State, Any?> {


    override fun invoke(swapState: SwapContract.State): Any? {
        return when (kind) {
            0 -> SwapViewModel.applyCryptoToState(model, this.crypto, this.ref, swapState)
            else -> SwapViewModel.applyCryptoRefToState(model, this.crypto, this.ref, swapState)
        }
    }

}
