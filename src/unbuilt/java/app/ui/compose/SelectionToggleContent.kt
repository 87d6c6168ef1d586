/*
 * Composes one toggle option. It animates alpha and scale toward values that depend on whether
 * option equals selectedOption, applies them as a layer modifier with semantics, and emits a box
 * node that hosts the given content. Each derived object is cached in the composer's slots: it is
 * read with L, compared with the empty marker and stored with i0, so it is rebuilt only when its
 * inputs report a change.
 */
package app.ui.compose

/**
 * Content wrapper for one toggle option: fades and scales the content depending on whether
 * [option] equals [selectedOption], and places it in a box with semantics built from [title].
 */
class SelectionToggleContent(
    val option: ToggleOption,
    val selectedOption: ToggleOption,
    val onSelect: SelectionHandler,
    val title: String,
) : wh.n<Any?, Any?, Any?, Any?> {

    override fun invoke(contentArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val content = contentArg as Function2<Any?, Any?, Any?>
        val composer = composerArg as q1.m_2
        val composerImpl = composer as q1.i0_2
        var changed = (changedArg as Number).toInt()
        // When bits 1-2 of changed are unset, they are filled in: 4 if h reports that content
        // changed, else 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composerImpl.h(content)) 4 else 2)
        }
        // Work is skipped only when changed masked with 0x13 equals 18; for example, changed 0x12
        // gives 18 and falls through to R, while 0x14 gives 0x10 and runs.
        val shouldRun = (changed and 0x13) != 18
        if (composerImpl.O(changed and 1, shouldRun)) {
            val current = selectedOption
            val target = option
            val isSelected = target == current
            val alphaSpec = MotionSpecs.spec(p1.e0_2.FastEffects, composer)
            val clickChanged = composerImpl.f(target) or composerImpl.h(onSelect)
            var selectAction = composerImpl.L()
            val empty = q1.l_2.a
            if (clickChanged || selectAction === empty) {
                selectAction = k0.p_2(12, target, onSelect)
                composerImpl.i0(selectAction)
            }
            val onSelected = selectAction as Function0<Unit>

            // Alpha starts hidden for the selected option and is animated by the effect below.
            var alphaState = composerImpl.L()
            if (alphaState === empty) {
                // Made only when the slot is empty, so later selection changes do not reset it;
                // the effect below animates it instead.
                alphaState = f0.d_2.a(if (!isSelected) 1.0f else 0.0f)
                composerImpl.i0(alphaState)
            }
            val alphaAnimatable = alphaState as f0.c_2<*, *>
            val alphaEffectChanged = composerImpl.h(alphaAnimatable) or composerImpl.g(isSelected) or
                composerImpl.h(alphaSpec) or composerImpl.f(onSelected)
            var alphaEffect = composerImpl.L()
            if (alphaEffectChanged || alphaEffect === empty) {
                val effect = AlphaAnimationEffect(alphaAnimatable, isSelected, alphaSpec, onSelected, null)
                composerImpl.i0(effect)
                alphaEffect = effect
            }
            q1.d0_2.f(isSelected, alphaEffect as Function2<Any?, Any?, Any?>, composer)
            val alphaValue = alphaAnimatable.c

            val scaleSpec = MotionSpecs.spec(p1.e0_2.FastSpatial, composer)
            var scaleState = composerImpl.L()
            if (scaleState === empty) {
                // The selected option starts shrunk at 0.8, any other at full size.
                scaleState = f0.d_2.a(if (isSelected) 0.8f else 1.0f)
                composerImpl.i0(scaleState)
            }
            val scaleAnimatable = scaleState as f0.c_2<*, *>
            val scaleEffectChanged = composerImpl.h(scaleAnimatable) or composerImpl.g(isSelected) or
                composerImpl.h(scaleSpec)
            var scaleEffect = composerImpl.L()
            if (scaleEffectChanged || scaleEffect === empty) {
                scaleEffect = ScaleAnimationEffect(scaleAnimatable, isSelected, scaleSpec, null)
                composerImpl.i0(scaleEffect)
            }
            q1.d0_2.f(isSelected, scaleEffect as Function2<Any?, Any?, Any?>, composer)
            val scaleValue = scaleAnimatable.c

            // Both axes read the same animated value, so the scale is uniform.
            val scaleX = (scaleValue.e.value as Number).toFloat()
            val scaleY = (scaleValue.e.value as Number).toFloat()
            val alpha = (alphaValue.e.value as Number).toFloat()
            // Alpha and scale reach the modifier as plain floats read at this point.
            val layered = n2.h0_2.q(g2.n.a, scaleX, scaleY, alpha, 0.0f, null, 131064)
            val semanticsChanged = composerImpl.g(isSelected) or composerImpl.f(target) or composerImpl.f(title)
            var semantics = composerImpl.L()
            if (semanticsChanged || semantics === empty) {
                semantics = com.jalrivio.shared.features.account.data.settings.SemanticsConfigurer(isSelected, title, target, 4)
                composerImpl.i0(semantics)
            }
            val withSemantics = o3.q_2.b(layered, false, semantics as Function1<Any?, Unit>)

            // Box layout node holding the content.
            val measurePolicy = q0.o_2.d(g2.b_2.d, false)
            val keyHash = q1.g_2.l(composer)
            val localMap = composerImpl.l()
            val modifier = g2.a_2.c(withSemantics, composer)
            val nodeFactory = g3.g_2.b
            // b0 opens the node group; when S is set a new node is made from nodeFactory,
            // otherwise l0 is used for the existing one.
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.l0()
            }
            q1.g_2.y(measurePolicy, g3.g_2.f, composer)
            q1.g_2.y(localMap, g3.g_2.e, composer)
            val setKeyHash = g3.g_2.g
            // The key hash is written only when inserting or when the stored slot differs.
            if (composerImpl.S || composerImpl.L() != keyHash) {
                io.ktor.client.request.b_2.s(keyHash, composerImpl, keyHash, setKeyHash)
            }
            q1.g_2.y(modifier, g3.g_2.d, composer)
            // Only bits 1-3 of changed, masked by 0xe, are passed on to content.
            content.invoke(composer, changed and 0xe)
            // p(true) closes the node group opened by b0.
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
