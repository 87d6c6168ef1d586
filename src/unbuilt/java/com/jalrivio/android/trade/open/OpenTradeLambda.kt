/*
 * One function class stands in for several callbacks: kind picks the branch of invoke, and five
 * untyped slots carry the values that branch captured. Two constructors fix kind at 2 or 3 and
 * spread their arguments over the slots in the order those branches read them back, while the
 * other two take kind and the values directly, one with the first two swapped. invoke casts each
 * slot to the type its branch expects, so a slot filled in the wrong order fails with
 * ClassCastException only when the callback runs, not when it is built. The branches cover an
 * attachment cancel, chat list population, a keyed call on a registry, copying input field state,
 * drag tracking, a toggle that launches a coroutine, drawing a cursor line and handing a run of
 * entries to a listener.
 */
package com.jalrivio.android.trade.open

import android.os.Bundle
import com.jalrivio.android.trade.open.chat.populateChatList
import com.jalrivio.shared.features.wallet.ui.balances.BalanceInputHandler
import e1.j_2
import g3.l_2
import h3.m1_2
import h3.t2_2
import i1.i_2
import i1.q_2
import i1.t_2
import j.h_2
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.j0_2
import kotlin.jvm.internal.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch.i1_2
import app.dispatch.n1_2
import app.dispatch.s2_2
import app.ui.compose.j3
import app.ui.compose.y8_2
import n2.d1_2
import app.ui.a0_2
import q1.b1_2
import s0.r_2
import s0.y
import w3.k_2
import w3.x
import ui.compose.p0_2
import ui.compose.w0_2
import z6.f_2

/**
 * Function object shared by several small callbacks; [kind] picks the one that [invoke] runs
 * with the captured values.
 */
class OpenTradeLambda : (Any?) -> Any? {
    /**
     * Values 0 to 6 select a named branch, and any other value takes the last one.
     */
    @JvmField val kind: Int
    /**
     * What each slot holds depends on kind, and only the matching branch casts it.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(holder: g.a_2, registry: h_2, key: String, contract: k.b_2, onResult: b1_2) {
        // Contract goes to third and key to fourth, the slots branch 2 reads them from.
        kind = 2
        first = holder
        second = registry
        fourth = key
        third = contract
        fifth = onResult
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // [swapped] only tells this overload apart; the first two values come in reverse order.
    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int, swapped: Boolean) {
        // The first two values land in each other's slots, so callers pass them in reverse.
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * onAction goes to first and fieldValue to second, which is where branch 3 looks for them.
     */
    constructor(fieldValue: x, mapping: i1.b_2, options: k_2, handler: BalanceInputHandler, onAction: Function1<*, *>) {
        kind = 3
        second = fieldValue
        third = mapping
        fourth = options
        fifth = handler
        first = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // The input must be a Boolean here.
            0 -> return onAttachmentSelectionCanceled(
                first as (Any?) -> Unit,
                second as CoroutineScope,
                third as y8_2,
                fourth as String,
                fifth as String,
                input as Boolean,
            )
            // The list is taken from second and the single callback from first, so the constructor
            // that fills them must follow that order.
            1 -> return populateChatList(
                second as List<Any?>,
                first as (Any?) -> Unit,
                third as (Any?, Any?) -> Unit,
                fourth as (Any?) -> Unit,
                fifth as (Any?) -> Unit,
                input as r_2,
            )
            2 -> {
                val holder = first as g.a_2
                val registry = second as h_2
                val key = fourth as String
                val contract = third as k.b_2
                val onResult = fifth as b1_2
                // The result of d is stored on the holder before the holder is wrapped and
                // returned.
                holder.a = registry.d(key, contract, com.google.firebase.crashlytics.internal.b_2(onResult, 9))
                return j_2(holder, 2)
            }
            3 -> {
                val fieldValue = second as x
                val mapping: q_2 = third as i1.b_2
                val options = fourth as k_2
                val handler = fifth as BalanceInputHandler
                val onAction = first as (Any?) -> Unit
                val target = input as t_2
                // With a null source, e, f and g on the target are set to null, while the four
                // captured values are still copied.
                val source = mapping.a
                target.h = fieldValue
                target.i = options
                target.c = handler
                target.d = onAction
                target.e = source?.e
                target.f = source?.i
                target.g = if (source != null) l_2.h(source, m1_2.t) as t2_2 else null
                return Unit
            }
            4 -> {
                val gestureNode = first as m0.m1_2
                val lastEventRef = second as l0_2
                val consumedRef = third as i0_2
                val scrollLogic = fourth as s2_2
                val movedRef = fifth as h0_2
                // The input is the drag delta as a Float.
                val delta = input as Float
                // Without an event, nothing is recorded and the call returns false.
                val event = m0.m1_2.g(gestureNode.g)
                if (event != null) {
                    val tracker = gestureNode.e
                    // The position packs two floats into one Long, the upper 32 bits and the lower
                    // 32 bits; bits 0x3F800000_40000000 give 1.0 and 2.0.
                    val uptime = event.b
                    val position = event.a
                    (tracker.e as b3.e_2).a(uptime, Float.fromBits((position shr 32).toInt()))
                    (tracker.i as b3.e_2).a(uptime, Float.fromBits((position and 0xffffffffL).toInt()))
                    // The merged event replaces the stored one, so the next call merges onto it.
                    val merged = (lastEventRef.d as i1_2).a(event)
                    lastEventRef.d = merged
                    consumedRef.d = scrollLogic.i(scrollLogic.e(merged.a))
                    // movedRef becomes the negation of n1_2.a applied to the gap between the
                    // consumed amount and the delta.
                    movedRef.d = !n1_2.a(consumedRef.d - delta)
                }
                return event != null
            }
            5 -> {
                val scope = second as CoroutineScope
                val expanded = first as b1_2
                val listState = third as y
                val range = fourth as IntRange
                val strings = fifth as a0_2
                val index = input as Int
                j3.a
                // The flag flips at once, and launch returns without waiting for the coroutine.
                expanded.setValue(!(expanded.getValue() as Boolean))
                scope.launch(block = n1.t2_2(listState, index, range, strings, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6 -> {
                val cursorState = first as i_2
                val offsetMapping = second as w3.q_2
                val fieldValue = third as x
                val layoutState = fourth as p0_2
                val brush = fifth as d1_2
                val drawScope = input as g3.i0_2
                drawScope.b()
                val canvasScope = drawScope.d
                val alpha = cursorState.c.f()
                // With alpha 0, nothing is drawn and the paint is left untouched.
                if (alpha != 0.0f) {
                    val selection = fieldValue.b
                    r3.l0_2.c
                    // Only the upper 32 bits of the selection are used, mapped through
                    // offsetMapping to a layout offset.
                    val offset = offsetMapping.l((selection shr 32).toInt())
                    val layoutResult = layoutState.d()
                    val rect = if (layoutResult != null) {
                        layoutResult.a.c(offset)
                    } else {
                        // Without a layout result, the rect is all zero, so the line runs from y 0
                        // to y 0.
                        m2.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is floored with a minimum of 1: 1.6 becomes 1.0 and 0.4 becomes
                    // 1.0.
                    var strokeWidth = Math.floor(drawScope.W(w0_2.a).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val left = rect.a
                    var halfWidth = strokeWidth / 2
                    var centerX = left + halfWidth
                    val maxX = Float.fromBits((canvasScope.c() shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    // centerX is clamped to between halfWidth and the canvas width minus
                    // halfWidth. With width 2 on a 100-wide canvas, a left edge of 99.5 gives
                    // 100.5, then 99; a left edge of -3 gives -2, which ends up as 1.
                    if (!(centerX < halfWidth)) {
                        halfWidth = centerX
                    }
                    // Odd widths sit on the pixel centre, even widths on the pixel edge.
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        // Width 1 with a centre of 10.3 gives 10.5; width 2 with the same centre
                        // gives 10.0 through rint.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    val top = rect.b
                    // Each end point packs x into the upper 32 bits and y into the lower 32 bits,
                    // the same layout read from the position in branch 4.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = rect.d
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.d.c
                    var paint = canvasScope.v
                    // The paint is created once and cached on the canvas scope, and each setting
                    // below is written only when it differs.
                    if (paint == null) {
                        paint = n2.h0_2.h()
                        paint.m(1)
                        canvasScope.v = paint
                    }
                    val androidPaint = paint.a
                    brush.a(alpha, canvasScope.c(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.b != 3) {
                        paint.d(3)
                    }
                    if (androidPaint.strokeWidth != strokeWidth) {
                        paint.l(strokeWidth)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        androidPaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.j(0)
                    }
                    if (paint.b() != 0) {
                        paint.k(0)
                    }
                    if (paint.e != null) {
                        paint.h(null)
                    }
                    if (!androidPaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    // The line is drawn from start to end with the configured paint.
                    canvas.i(start, end, paint)
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 6 lands here.
                val invokedRef = first as h0_2
                val entries = second as ArrayList<Any?>
                val indexRef = third as j0_2
                val listener = fourth as f_2
                val bundle = fifth as Bundle?
                val entry = input as v6.k_2
                // The invoked flag is set even when the entry is not in the list.
                invokedRef.d = true
                val indexOf = entries.indexOf(entry)
                // The run spans from indexRef up to and including the entry, and indexRef then
                // moves past it. With indexRef 0 and the entry at 2, elements 0 to 2 are passed
                // and indexRef becomes 3; an entry at 4 then gets 3 to 4. Entries must arrive in
                // list order, since an earlier one makes subList's start exceed its end, which
                // throws.
                val subList = if (indexOf != -1) {
                    val startIndex = indexRef.d
                    val endIndex = indexOf + 1
                    val range = entries.subList(startIndex, endIndex)
                    indexRef.d = endIndex
                    range
                } else {
                    // An unknown entry gets an empty list and leaves indexRef unchanged.
                    emptyList()
                }
                // The listener receives the entry's e, the captured bundle, the entry and its run.
                listener.a(entry.e, bundle, entry, subList)
                return Unit
            }
        }
    }
}
