/*
 * Gathers three unrelated one-argument callbacks into one class, chosen by the constructor and
 * recorded in variant. Each constructor fills the same fields first, second, third, fourth and
 * size with different types, and invoke casts them back according to variant. Reading a field
 * under the wrong variant would therefore fail its cast. Variant 0 builds a slide-and-fade
 * transform from four specs. Variant 1 places three lists of placeables, and variant 2 places an
 * array of placeables using per-child alignment and precomputed positions.
 */
package app.ui.compose

class PlacementLambda : Function1<Any?, Any?> {
    /**
     * Only 0, 1 or 2 are ever assigned, and any value other than 0 or 1 runs the last branch of
     * invoke.
     */
    val variant: Int
    val first: Any
    val second: Any
    val third: Any
    /**
     * Variant 0 passes this to SlideOffset, variant 1 subtracts placeable.e from it, and variant 2
     * hands it to the alignment calls.
     */
    val size: Int
    val fourth: Any

    constructor(offsetSpec: f0.i1_2, fadeInSpec: f0.i1_2, fadeOutSpec: f0.i1_2, size: Int, sizeSpec: f0.i1_2) {
        variant = 0
        first = offsetSpec
        second = fadeInSpec
        third = fadeOutSpec
        this.size = size
        fourth = sizeSpec
    }

    constructor(
        placeables: ArrayList<*>,
        bottomPlaceables: ArrayList<*>,
        endPlaceables: ArrayList<*>,
        step: kotlin.jvm.internal.j0_2,
        height: Int
    ) {
        variant = 1
        first = placeables
        second = bottomPlaceables
        third = endPlaceables
        fourth = step
        size = height
    }

    /**
     * By the time invoke runs, placeables must have no null entries, and positions must have at
     * least as many entries as placeables.
     */
    constructor(placeables: Array<e3.j1_2?>, rowScope: q0.w_2, crossAxisSize: Int, measureScope: e3.v0_2, positions: IntArray) {
        variant = 2
        first = placeables
        second = rowScope
        size = crossAxisSize
        third = measureScope
        fourth = positions
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val offsetSpec = first as f0.i1_2
                val fadeInSpec = second as f0.i1_2
                val fadeOutSpec = third as f0.i1_2
                val sizeSpec = fourth as f0.i1_2
                val transform: e0.i0_2
                // The slide direction depends on the target state
                if (((p1 as e0.v_2).c() as y3_2).a == 1) {
                    val enterOffset = kotlinx.serialization.descriptors.a_2(20)
                    val slideIn = e0.v0_2(enterOffset, 1)
                    val enter: e0.c1_2 = e0.c1_2(e0.m1_2(null, e0.k1_2(slideIn, offsetSpec), null, null, null, 125))
                        .a(e0.w0_2.b(fadeInSpec, 2))
                    val fadeOut: e0.d1_2 = e0.w0_2.c(fadeOutSpec, 2)
                    val exitOffset = com.jalrivio.android.design.composables.SlideOffset(size, 4)
                    val slideOut = e0.v0_2(exitOffset, 3)
                    transform = e0.l_2.c(
                        enter,
                        fadeOut.a(e0.d1_2(e0.m1_2(null, e0.k1_2(slideOut, offsetSpec), null, null, null, 125)))
                    )
                } else {
                    val enterOffset = com.jalrivio.android.design.composables.SlideOffset(size, 4)
                    val slideIn = e0.v0_2(enterOffset, 1)
                    val enter: e0.c1_2 = e0.c1_2(e0.m1_2(null, e0.k1_2(slideIn, offsetSpec), null, null, null, 125))
                        .a(e0.w0_2.b(fadeInSpec, 2))
                    val exitOffset = kotlinx.serialization.descriptors.a_2(20)
                    val slideOut = e0.v0_2(exitOffset, 3)
                    transform = e0.l_2.c(
                        enter,
                        e0.d1_2(e0.m1_2(null, e0.k1_2(slideOut, offsetSpec), null, null, null, 125))
                            .a(e0.w0_2.c(fadeOutSpec, 2))
                    )
                }
                // Both branches end by putting the same size animation, built from sizeSpec, into
                // transform.d.
                val sizeAnimation = kotlinx.coroutines.future.b_2(sizeSpec, 5)
                transform.d = e0.j1_2(sizeAnimation)
                return transform
            }
            1 -> {
                val placeables = first as ArrayList<*>
                val bottomPlaceables = second as ArrayList<*>
                val endPlaceables = third as ArrayList<*>
                val step = fourth as kotlin.jvm.internal.j0_2
                val scope = p1 as e3.i1_2
                // placeables lie in a row at y 0 with x = step.d * index; for example, a step.d of
                // 40 puts index 2 at 80.
                for (index in 0 until placeables.size) {
                    e3.i1_2.o(scope, placeables[index] as e3.j1_2, step.d * index, 0)
                }
                // bottomPlaceables and endPlaceables follow the same rule: x 0 and y = size -
                // placeable.e. For example, size 100 and e 30 give 70.
                for (index in 0 until bottomPlaceables.size) {
                    val placeable = bottomPlaceables[index] as e3.j1_2
                    e3.i1_2.o(scope, placeable, 0, size - placeable.e)
                }
                for (index in 0 until endPlaceables.size) {
                    val placeable = endPlaceables[index] as e3.j1_2
                    e3.i1_2.o(scope, placeable, 0, size - placeable.e)
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<e3.j1_2?>
                val rowScope = second as q0.w_2
                val measureScope: e3.s_2 = third as e3.v0_2
                val positions = fourth as IntArray
                val scope = p1 as e3.i1_2
                // The first coordinate comes from the child's own alignment when its parent data
                // is a q0.y1_2 with a non-null c, and from rowScope.b otherwise. The two calls
                // take size and placeable.d in opposite order.
                for (index in placeables.indices) {
                    // !! throws if any entry is still null.
                    val placeable = placeables[index]!!
                    val parentData: Any? = placeable.I()
                    val rowData: q0.y1_2? = parentData as? q0.y1_2
                    val layoutDirection: e4.m_2 = measureScope.layoutDirection
                    val alignment: q0.c_2? = rowData?.c
                    e3.i1_2.j(
                        scope,
                        placeable,
                        if (alignment != null) alignment.h(size, placeable.d, layoutDirection)
                        else rowScope.b.a(placeable.d, size, layoutDirection),
                        positions[index]
                    )
                }
                return Unit
            }
        }
    }
}
