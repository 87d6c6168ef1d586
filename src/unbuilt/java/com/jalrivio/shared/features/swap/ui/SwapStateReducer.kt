/*
 * Turns a stored payload into a state function that passes it to a SwapViewModel builder chosen by
 * kind.
 */
package com.jalrivio.shared.features.swap.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.j0_2

// kind selects how the payload is folded into the state.
class SwapStateReducer(private val payload: Any, private val kind: Int) : Function1<SwapContract.State, Any?> {


    override fun invoke(state: SwapContract.State): Any? {
        // A payload of the wrong type throws ClassCastException, and every kind other than 0 and 1
        // expects a List.
        return when (kind) {
            0 -> `SwapViewModel$fetchSwapRates$1`.stateWithFetchedRates(payload as j0_2, state)
            1 -> SwapViewModel.stateWithError(payload as Throwable, state)
            else -> SwapViewModel.stateWithItems(payload as List<*>, state)
        }
    }
}
