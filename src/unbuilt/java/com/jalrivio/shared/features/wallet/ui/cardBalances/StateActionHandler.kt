/*
 * Binds one string and an integer selector into a reusable one-argument function. Callers build it
 * once and then invoke it with the object to act on. The selector fixes both the type that object
 * must have and what is done with the string. Ids 0–3 pass the string to view model helpers along
 * with a screen state, ids 4–15 write it into a HeaderBuilder, and any other id compares it with a
 * String argument.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances

import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel
import header.HeaderBuilder
import header.HeaderSpec
import header.setAmount
import header.setAuthorization
import header.setClientType
import header.setContentType
import label.LabelData

// Shared one-argument callback: actionId picks the behaviour, actionArg is the bound string.
class StateActionHandler(
    @JvmField val actionArg: String,
    @JvmField val actionId: Int,
) : (Any?) -> Any?{
    /**
     * Each branch casts the argument to the type it expects, so anything else, or null, throws
     * rather than producing a result.
     */
    override operator fun invoke(costUser1: Any?): Any {
        // The outer when has only an else branch, so every id reaches the inner when.
        return when (actionId) {
            else -> {
                when (actionId) {
                    // Ids 0 and 1 return whatever the settings view model helper builds from the
                    // string and the given state.
                    0 -> {
                        val state = costUser1 as VirtualCardSettingsContract.State
                        VirtualCardSettingsViewModel.stateWithSuccessMsg(actionArg, state)

                    }

                    1 -> {
                        val state = costUser1 as VirtualCardSettingsContract.State
                        VirtualCardSettingsViewModel.stateWithOtpTyped(actionArg, state)
                    }

                    // Ids 2 and 3 do the same with the withdraw screen's state and view model.
                    2 -> {
                        val state = costUser1 as WithdrawContract.State
                        WithdrawViewModel.withSubmitSuccess(actionArg, state)
                    }

                    3 -> {
                        val state = costUser1 as WithdrawContract.State
                        WithdrawViewModel.withAmountTyped(actionArg, state)
                    }

                    // Header branches write into the builder they are given; id 12 makes these
                    // same two calls, and id 5 sets only authorization.
                    4 -> {
                        val builder = costUser1 as HeaderBuilder
                        setAuthorization(actionArg, builder)
                        setClientType(5, builder)
                    }

                    5 -> {
                        val builder = costUser1 as HeaderBuilder
                        setAuthorization(actionArg, builder)
                    }

                    // Id 10 makes the same pair of calls in the same order, content type first.
                    6 -> {
                        val builder = costUser1 as HeaderBuilder
                        setContentType(0, builder)
                        setAuthorization(actionArg, builder)
                    }

                    // Wraps the string in a one-element LabelData list under the labels header; id
                    // 8 repeats this exactly.
                    7 -> {
                        val builder = costUser1 as HeaderBuilder
                        builder.header(HeaderSpec.LABELS, listOf(LabelData(actionArg)))
                        setClientType(0, builder)
                    }

                    8 -> {
                        val builder = costUser1 as HeaderBuilder
                        builder.header(HeaderSpec.LABELS, listOf(LabelData(actionArg)))
                        setClientType(0, builder)
                    }

                    // Ids 9 and 11 each set only the amount.
                    9 -> {
                        val builder = costUser1 as HeaderBuilder
                        setAmount(actionArg, builder)
                    }

                    10 -> {
                        val builder = costUser1 as HeaderBuilder
                        setContentType(0, builder)
                        setAuthorization(actionArg, builder)
                    }

                    11 -> {
                        val builder = costUser1 as HeaderBuilder
                        setAmount(actionArg, builder)
                    }

                    12 -> {
                        val builder = costUser1 as HeaderBuilder
                        setAuthorization(actionArg, builder)
                        setClientType(5, builder)
                    }

                    // After the amount, a fixed 0.0f goes under the price header.
                    13 -> {
                        val builder = costUser1 as HeaderBuilder
                        setAmount(actionArg, builder)
                        builder.header(HeaderSpec.PRICE, 0.0f)
                    }

                    // The content type selector here is 1, not the 0 used by ids 6 and 10.
                    14 -> {
                        val builder = costUser1 as HeaderBuilder
                        setContentType(1, builder)
                        setAmount(actionArg, builder)
                    }

                    // Only the title header changes, taking the raw string.
                    15 -> {
                        val builder = costUser1 as HeaderBuilder
                        builder.header(HeaderSpec.TITLE, actionArg)
                    }

                    else -> (costUser1 as String) == actionArg
                }
            }
        }
    }
}
