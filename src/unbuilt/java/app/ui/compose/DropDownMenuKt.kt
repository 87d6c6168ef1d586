/*
 * Draws an animated dropdown surface and the clickable rows that go inside it. DropDownMenu turns
 * the current and target Boolean states of expandedState into a scale running between 0.8 and 1.0
 * and an alpha running between 0 and 1. It packs these with transformOrigin into a MenuLayerBlock
 * and hands the resulting modifier and the wrapped content to k9.a. DropDownMenuContainer builds
 * one row from a clickable modifier, the size constants below and contentPadding, then emits a
 * node whose content comes from k5. Both functions encode each parameter's check result into a
 * two-bit slot of an Int, and both end by storing a lambda that reruns them with bit 0 of changed
 * set.
 */
package app.ui.compose

public val DropDownMenuItemHeight: Float = 48f

/**
 * Same value as DropDownMenuItemHeight, so DropDownMenuContainer passes 48 for this value too.
 */
public val DropDownMenuMinItemHeight: Float = DropDownMenuItemHeight

public val DropDownMenuVerticalPadding: Float = 12f

public val DropDownMenuGap: Float = 8f

/**
 * Passed together with DropDownMenuMinItemHeight and DropDownMenuMaxWidth to q0.f2_2.p when a
 * row's modifier is built.
 */
public val DropDownMenuMinWidth: Float = 112f

public val DropDownMenuMaxWidth: Float = 280f

/**
 * Menu surface that scales and fades with the expanded state of [expandedState].
 */
fun DropDownMenu(
    modifier: g2.q_2,
    expandedState: f0.n0_2,
    transformOrigin: q1.b1_2,
    scrollState: k0.a2_2,
    shape: n2.b1_2,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    content: a2.l_2,
    m: q1.m_2?,
    changed: Int
) {
    val composer = m as q1.i0_2
    composer.Z(848986741)
    // Each parameter gets a two-bit slot: the higher bit when its composer check returns true and
    // the lower bit otherwise, so expandedState adds 32 or 16. changed is OR-ed in first, so a bit
    // 0 set by the restart lambda is kept.
    val dirty: Int =
        changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(expandedState)) 32 else 16) or
            (if (composer.f(scrollState)) 2048 else 1024) or (if (composer.f(shape)) 16384 else 8192) or
            (if (composer.e(containerColor)) 131072 else 65536) or
            (if (composer.c(tonalElevation)) 1048576 else 524288) or
            (if (composer.c(shadowElevation)) 8388608 else 4194304) or
            (if (composer.f(null)) 67108864 else 33554432) or
            (if (composer.h(content)) 536870912 else 268435456)
    // The second argument is false only when bit 0 is clear and every masked lower slot bit is
    // set, since 306783378 is the mask without bit 0. When composer.O returns false the whole body
    // is skipped and only composer.R runs.
    if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        val transition: f0.z1_2 =
            f0.d_2.t(expandedState, "DropDownMenu", composer, (((dirty shr 3) and 0xe) or 0x30) and 0x7e)
        val scaleSpec: f0.i1_2 = y.w(p1.e0_2.FastSpatial, composer)
        val alphaSpec: f0.i1_2 = y.w(p1.e0_2.FastEffects, composer)
        val converter: f0.f2_2 = f0.d_2.k
        val currentState: ef.e_2 = transition.a
        val targetState: q1.k1_2 = transition.d
        // Start values come from the transition's current state and end values from its target
        // state, so while opening from closed the scale runs from 0.8 to 1.0.
        val expandedNow = currentState.n() as Boolean
        composer.X(143964305)
        val initialScale: Float = if (expandedNow) 1.0f else 0.8f
        composer.p(false)
        val expandedTarget = targetState.value as Boolean
        composer.X(143964305)
        val targetScale: Float = if (expandedTarget) 1.0f else 0.8f
        composer.p(false)
        transition.f()
        composer.X(-745957716)
        composer.p(false)
        // The scale uses the FastSpatial spec; the alpha below repeats the same pattern between 0
        // and 1 with the FastEffects spec.
        val scale: f0.v1_2 = f0.d_2.o(transition, initialScale, targetScale, scaleSpec, converter, composer, 0)
        val expandedNowForAlpha = transition.a.n() as Boolean
        composer.X(892761509)
        val initialAlpha: Float = if (expandedNowForAlpha) 1.0f else 0.0f
        composer.p(false)
        val expandedTargetForAlpha = targetState.value as Boolean
        composer.X(892761509)
        val targetAlpha: Float = if (!expandedTargetForAlpha) 0.0f else 1.0f
        composer.p(false)
        transition.f()
        composer.X(2839488)
        composer.p(false)
        val alpha: f0.v1_2 = f0.d_2.o(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 0)
        // The value read for h3.y1_2.a is cast to Boolean and is used both in the rebuild key and
        // inside the layer block.
        val inInspection = composer.j(h3.y1_2.a) as Boolean
        // The layer block is rebuilt when the Boolean, scale or alpha checks return true, or when
        // expandedState's slot holds its higher value 32. Otherwise the object read from
        // composer.L() is reused.
        val layerChanged: Boolean =
            composer.g(inInspection) or
                composer.f(scale) or
                ((dirty and 0x70) == 32) or
                composer.f(alpha)
        var o: Any? = composer.L()
        // A rebuilt block is passed to composer.i0 and is also used directly in this pass.
        if (layerChanged || o === q1.l_2.a) {
            val layerBlock = com.jalrivio.shared.features.listings.ui.listings.MenuLayerBlock(
                inInspection, expandedState, transformOrigin, scale, alpha
            )
            composer.i0(layerBlock)
            o = layerBlock
        }
        // The cast requires the stored object to be a Function1; MenuLayerBlock is the only value
        // stored at this point.
        val layerModifier: g2.q_2 = n2.h0_2.p(g2.n.a, o as Function1<*, *>)
        // modifier, scrollState and content go into the inner content lambda, while the outer
        // layer modifier starts from g2.n.a.
        val surfaceContent: a2.l_2 = a2.m_2.e(-1463404422, p2_2(modifier, scrollState, content, 1), composer)
        // Re-packs slots for k9.a. The shr 9 moves shape (8192/16384) into 0x70 and containerColor
        // into 0x380. The shr 6 moves tonalElevation into 0xe000, shadowElevation into 0x70000 and
        // the null-checked slot into 0x380000. For example, shape's 16384 becomes 32, and 0xc00000
        // is always set.
        val shifted9 = dirty shr 9
        val shifted6 = dirty shr 6
        k9.a(
            layerModifier, shape, containerColor,
            0L, tonalElevation, shadowElevation, null, surfaceContent,
            composer,
            (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or
                (0x70000 and shifted6) or (shifted6 and 0x380000),
            8
        )
    } else {
        composer.R()
    }
    // scope.d is set only when composer.r() returns a scope. The lambda reruns DropDownMenu with
    // the same arguments, the composer it receives and changed or 1.
    val scope = composer.r()
    if (scope != null) {
        scope.d =
            { restartComposer: q1.m_2, _: Int ->
                DropDownMenu(
                    modifier, expandedState, transformOrigin, scrollState, shape,
                    containerColor, tonalElevation, shadowElevation, content, restartComposer, (changed or 1)
                )
            }
    }
}

/**
 * Each slot is computed only when changed has neither of that slot's bits set, so slot values the
 * caller already put into changed are kept as they are.
 */
fun DropDownMenuContainer(
    content: Function2<*, *, *>,
    onClick: Function0<*>,
    modifier: g2.q_2,
    enabled: Boolean,
    itemColors: i5_2,
    contentPadding: q0.t1_2,
    m: q1.m_2?,
    changed: Int
) {
    val composer = m as q1.i0_2
    composer.Z(-1325192924)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.h(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(itemColors)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.f(contentPadding)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.f(null)) 67108864 else 33554432)
    }
    // Uses the same skip test as DropDownMenu over nine slots; 38347922 is the mask 0x2492493
    // without bit 0.
    if (composer.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // onClick and enabled go to k0.o_2.j together with the caller's modifier, and q0.f2_2.e
        // then adds 1.0f on top of that result.
        val clickableModifier: g2.q_2 = q0.f2_2.e(
            k0.o_2.j(modifier, null, u7_2.a(0.0f, 6, 0L, true), enabled, null, onClick, 24),
            1.0f
        )
        val itemModifier: g2.q_2 = q0.c_2.x(
            q0.f2_2.p(clickableModifier, DropDownMenuMinWidth, DropDownMenuMinItemHeight, DropDownMenuMaxWidth, 8),
            contentPadding
        )
        val verticalAlignment: g2.h_2 = g2.b_2.D
        // rowPolicy, the map read from composer.l() and the materialized modifier are each written
        // into the node below through q1.g_2.y.
        val rowPolicy: q0.b2_2 = q0.z1_2.a(q0.i_2.a, verticalAlignment, composer, 48)
        val hashCode: Int = composer.T.hashCode()
        val localMap: q1.p1_2 = composer.l()
        val materialized: g2.q_2 = g2.a_2.c(itemModifier, composer)
        val factory: g3.f_2 = g3.g_2.b
        // Emits the row node that holds the item content
        composer.b0()
        // composer.S decides between creating the node from factory and calling composer.l0().
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.l0()
        }
        q1.g_2.y(rowPolicy, g3.g_2.f, composer)
        q1.g_2.y(localMap, g3.g_2.e, composer)
        val setHash: g3.e_2 = g3.g_2.g
        // The hash is written when composer.S is true or when the stored value differs from the
        // hash code of composer.T.
        if (composer.S || composer.L() != hashCode) {
            io.ktor.client.request.b_2.s(hashCode, composer, hashCode, setHash)
        }
        q1.g_2.y(materialized, g3.g_2.d, composer)
        // Row content built by k5 receives itemColors and enabled, so the caller's content is
        // wrapped rather than emitted directly.
        ya.a(
            (composer.j(rb_2.a) as pb_2).m,
            a2.m_2.e(865999929, k5(itemColors, enabled, content), composer),
            composer,
            48
        )
        composer.p(true)
    } else {
        composer.R()
    }
    // Uses the same restart hook as DropDownMenu and reruns the row with changed or 1.
    val scope = composer.r()
    if (scope != null) {
        scope.d =
            { restartComposer: q1.m_2, _: Int ->
                DropDownMenuContainer(
                    content,
                    onClick,
                    modifier,
                    enabled,
                    itemColors,
                    contentPadding,
                    restartComposer,
                    (changed or 1)
                )
            }
    }
}
