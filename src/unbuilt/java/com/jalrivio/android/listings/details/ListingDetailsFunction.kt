/*
 * Packs three different two-argument bodies into one Function2, chosen by the kind each
 * constructor sets: 0 renders listing details content for a string, 1 passes a coroutine context
 * and element to CoroutineContextKt.c, and 2 calls q_2.k with a composer. Callers must pass
 * arguments that match the kind, because invoke casts them and a mismatch throws
 * ClassCastException.
 */
package com.jalrivio.android.listings.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import k1.a2_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import ui.compose.q_2

/**
 * Two-argument callback shared by several call sites; [kind] selects which body runs,
 * [captured] and [flag] are the values captured by that body.
 */
class ListingDetailsFunction : Function2<Any?, Any?, Any?> {
    val kind: Int
    val captured: Any?
    val flag: Boolean

    /**
     * The changed argument is not stored, so kind 2 builds its own flags inside invoke.
     */
    constructor(state: a2_2, flag: Boolean, changed: Int) {
        kind = 2
        captured = state
        this.flag = flag
    }

    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> {
                val text = captured as String
                val composer = first as Composer
                val changed = second as Int
                listingDetailsContent(flag, text, composer, changed)
            }
            1 -> {
                val leftoverContext = captured as Ref.ObjectRef<*>
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                CoroutineContextKt.c(leftoverContext, flag, context, element)
            }
            else -> {
                val state = captured as a2_2
                val composer = first as Composer
                second as Int
                // The flags come from the constant 1, so the Int received in second is only cast
                // and never used.
                val changedFlags = updateChangedFlags(1)
                q_2.k(state, flag, composer, changedFlags)
                Unit
            }
        }

    constructor(leftoverContext: Ref.ObjectRef<*>, flag: Boolean) {
        kind = 1
        captured = leftoverContext
        this.flag = flag
    }

    constructor(flag: Boolean, text: String) {
        kind = 0
        this.flag = flag
        captured = text
    }
}
