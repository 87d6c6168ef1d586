/*
 * Wraps four untyped values in one Function1 whose invoke switches on kind and casts owner,
 * payload and argument to what that branch expects, so a mismatched object fails with
 * ClassCastException. Kinds 0 and 1 forward to the listings and wallet state reducers. Kind 2 and
 * the default branch compute an offset from owner's state and place payload through the argument.
 * Kind 3 scans payload's grouped slot table and removes entries whose stored number differs from
 * number.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.features.wallet.ui.balances.WalletContract
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel

import c0.g0_2

import e3.i1_2
import e3.j1_2

import k0.y1_2

import kotlin.jvm.internal.h0_2

import app.dispatch.r1_2

import q1.o_2
import q1.r_2
import q1.v1_2
import q1.y

import rd.ef_2

import ui.compose.l1_2
import ui.compose.q_2
import ui.compose.s1_2

/* Runs one of several lambda bodies, selected by [kind]. */
class ListingsLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 takes the last branch.
     */
    private val kind: Int
    private val owner: Any?
    private val number: Int
    private val payload: Any?

    constructor(owner: Any?, number: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.number = number
        this.payload = payload
    }

    constructor(owner: Any?, payload: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.number = number
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(argument: Any?): Any? {
        when (kind) {
            // The argument is the current listings state, reduced together with the captured
            // values.
            0 -> {
                return ListingsViewModel.reduceListingsState(
                    owner as Function1<Any?, Any?>,
                    number,
                    payload as h0_2,
                    argument as ListingsContract.State
                )
            }
            1 -> {
                return WalletViewModel.reduceWalletState(
                    owner as WalletViewModel,
                    payload as List<*>,
                    number,
                    argument as WalletContract.State
                )
            }
            2 -> {
                val position = owner as y1_2
                val placeable = payload as j1_2
                val scope = argument as i1_2
                // Clamps the offset to 0..number and negates it: offset 150 with number 100 gives
                // shift -100, and offset -5 gives 0.
                var offset = position.d.a.f()
                if (offset < 0) {
                    offset = 0
                }
                val shift = -(if (offset <= number) offset else number)
                // The shift goes on y when position.e is true and on x otherwise; the other axis
                // stays 0.
                val horizontal = position.e
                val x = if (horizontal) 0 else shift
                val y = if (!horizontal) 0 else shift
                // scope.d is true only for the duration of the i1_2.p call.
                scope.d = true
                i1_2.p(scope, placeable, x, y)
                scope.d = false
                return Unit
            }
            3 -> {
                val scope = owner as v1_2
                val instances = payload as g0_2
                val composition = argument as o_2
                // Nothing is scanned unless scope.e equals number, payload is scope.f and the
                // argument is an r_2.
                if (scope.e == number && instances == scope.f && composition is r_2) {
                    val metadata = instances.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Skip groups whose slots are all empty or deleted
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group but the last visits 8 slots and the last visits 7:
                                // for group 1 with lastGroup 3, (1 - 3).inv() is 1 and ushr 31
                                // gives 0, while group equal to lastGroup gives -1, whose ushr 31
                                // is 1.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Only slots whose low byte is below 128 are visited.
                                    if ((word and 0xffL) < 128L) {
                                        // Group 2, slot 3 maps to index 19 in the parallel arrays
                                        // b and c.
                                        val index = (group shl 3) + slot
                                        val instance = instances.b[index]
                                        // An entry is stale when the number recorded for it
                                        // differs from the current number; it is detached from the
                                        // observations and then passed to instances.f.
                                        val stale = instances.c[index] != number
                                        if (stale) {
                                            val owningComposition = composition as r_2
                                            val observations = owningComposition.z
                                            ef_2.c(observations, instance, scope)
                                            if (instance is y) {
                                                if (!observations.c(instance)) {
                                                    ef_2.d(owningComposition.C, instance)
                                                }
                                                scope.g?.k(instance)
                                            }
                                        }
                                        if (stale) {
                                            instances.f(index)
                                        }
                                    }
                                    // Brings the next slot's byte into the low position.
                                    word = word shr 8
                                }
                                // A short group is the last one, so the scan ends here.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Builds a rectangle from the cursor and the layout result and hands it to
                // position.a before placing.
                val scrollerPosition = owner as s1_2
                val placeable = payload as j1_2
                val scope = argument as i1_2
                val cursor = scrollerPosition.b
                val position = scrollerPosition.a
                val transformed = scrollerPosition.c
                val layoutResult = scrollerPosition.d.invoke() as l1_2?
                val cursorRect = q_2.m(scope, cursor, transformed, layoutResult?.a, false, placeable.d)
                position.a(r1_2.Vertical, cursorRect, number, placeable.e)
                // The y offset is the negated value rounded to nearest, so 12.6 gives -13.
                i1_2.o(scope, placeable, 0, Math.round(-position.a.f()))
                return Unit
            }
        }
    }
}
