/*
 * Wraps a list and a kind code in one callable, and the kind chooses the behaviour on each invoke.
 * Kind 0 hands the list and a picker state to CryptoPickerViewModel.withCryptos, and kind 2
 * appends the argument to the list. Every other kind casts the argument to i1_2 and feeds the list
 * entries into it. Kind 2 changes the shared list, so its calls affect what later calls see.
 */
package com.jalrivio.shared.features.pickers.definitions

import com.jalrivio.shared.features.pickers.PickerContract
import e3.i1_2
import e3.j1_2
import e4.j_2
import p0.b_2
import v0.f_2

class PickerStateAction(
    val items: ArrayList<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> CryptoPickerViewModel.withCryptos(this.items, p1 as PickerContract.State)
            1 -> {
                val scope = p1 as i1_2
                for (i in this.items.indices) i1_2.j(scope, this.items[i] as j1_2, 0, 0)
                Unit
            }

            2 -> {
                this.items.add(p1 as String)
                Unit
            }

            3 -> {
                val scope = p1 as i1_2
                val groups = this.items
                for (g in groups.indices) {
                    val group = groups[g] as f_2
                    val placeables = group.b
                    val isRtl = group.g
                    // A group whose k is still Int.MIN_VALUE reaches b_2.a with the position()
                    // message before its children are read.
                    if (group.k == Int.MIN_VALUE) {
                        b_2.a("position() should be called first")
                    }
                    for (p in placeables.indices) {
                        val child = placeables[p] as j1_2
                        // Offsets are stored in pairs, so child p reads x from i[2p] and y from
                        // i[2p+1].
                        val off = group.i[p * 2]
                        val offY = group.i[p * 2 + 1]
                        // x in the high 32 bits, y in the low 32 bits
                        val pos =
                            (off.toLong() shl 32 or (offY.toLong() and 0xFFFFFFFFL)).let {
                                j_2.d(
                                    it,
                                    group.c
                                )
                            }
                        // isRtl picks i1_2.z instead of i1_2.q for every child in the group.
                        if (isRtl) i1_2.z(scope, child, pos) else i1_2.q(scope, child, pos)
                    }
                }
                Unit
            }

            else -> {
                val scope = p1 as i1_2
                for (i in this.items.indices) i1_2.o(scope, this.items[i] as j1_2, 0, 0)
                Unit
            }
        }
    }
}
