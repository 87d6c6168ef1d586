/*
 * Animates an indicator's size and color from interaction events, and draws through a cache node
 * that is created once in init. onAttach starts the observing task and, on the first attach only,
 * builds the color animatable from rippleTheme or from theme defaults. launchAnimations starts two
 * more tasks in the node's coroutine scope.
 */
package app.ui.compose

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Node that animates an indicator size and color from the interactions of [interactionSource]
 * and draws through a delegated cache draw node.
 */
class RippleIndicationNode(
    bounded: Boolean,
    interactionSource: o0.i_2,
    rippleTheme: IndicatorColors?,
    color: n2.b1_2?,
) : g3.k_2(), g3.i_2 {
    var observeJob: Job? = null
    var colorAnimatable: f0.c_2<*, *>? = null
    var isPressed: Boolean = false
    var bounded: Boolean = bounded
    var interactionSource: o0.i_2 = interactionSource
    var minRadius: Float = IndicatorDefaults.PressedSize
    var maxRadius: Float = IndicatorDefaults.DefaultSize
    var rippleTheme: IndicatorColors? = rippleTheme
    var color: n2.b1_2? = color
    val sizeAnimatable: f0.c_2<*, *>
    val drawCacheNode: k2.d_2

    init {
        // isPressed is still false here, so the size always starts at maxRadius.
        val initialSize = if (!isPressed || !bounded) maxRadius else minRadius
        sizeAnimatable = f0.c_2(e4.f_2(initialSize), f0.d_2.m, null, 12)
        val node = k2.d_2(k2.e_2(), m0.z(this, 4))
        y0(node)
        drawCacheNode = node
    }

    /** Resets the pressed flag and collects the interaction flow of [interactionSource]. */
    suspend fun collectInteractions() {
        // Each collection starts unpressed, with a fresh list handed to the collector.
        isPressed = false
        val list = ArrayList<Any?>()
        (interactionSource as o0.j_2).a.collect(f8.i_2(3, list, this))
    }

    fun launchAnimations() {
        coroutineScope.launch(block = IndicationNodeTask(this, null, 0))
        coroutineScope.launch(block = IndicationNodeTask(this, null, 1))
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        observeJob = coroutineScope.launch(block = IndicationNodeTask(this, null, 2))
        // Created only on the first attach, so a re-attach keeps the existing animatable and its
        // current color.
        if (colorAnimatable == null) {
            val theme = rippleTheme ?: IndicatorDefaults.colors(
                g3.l_2.h(this, LocalColorPalette) as ColorPalette,
                g3.l_2.h(this, k1.g2_2.a) as k1.f2_2,
            )
            val colorValue = theme.indicatorColor(bounded, false, isPressed)
            // The color's own color space is taken for the animatable's converter.
            val colorSpace = n2.y.f(colorValue)
            colorAnimatable = f0.c_2(n2.y(colorValue), f0.f2_2(e0.c_2.w, a3.v0_2(colorSpace, 8)), null, 12)
        }
    }
}
