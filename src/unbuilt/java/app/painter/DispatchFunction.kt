/*
 * Implements one Function1 whose invoke picks a body by the integer kind and casts the captured
 * target and the argument to the types that body needs. Most kinds forward both values to a
 * library helper. Kind 15 measures a stroke against the drawn area's outline and hands a draw
 * result to the argument. Kind 16 moves a scroll value, keeping a fractional carry in the handler.
 * Kinds 20 to 22 build display strings. A target, kind or argument of the wrong type fails with
 * ClassCastException at the casts.
 */
package app.painter

import marker.p_2
import com.jalrivio.shared.features.app.di.KoinInitializer
import com.jalrivio.shared.features.wallet.ui.balances.DispatchingFunction
import app.actions.a2_2
import g3.h2_2
import gh.y
import i1.u_2
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.client.plugins.cache.storage.UnlimitedStorage
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.MimesKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.network.sockets.SocketBase
import io.ktor.util.cio.FileChannelsKt
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import k0.r_2
import k0.s_2
import k0.t_2
import k0.v_2
import k1.x
import kotlin.jvm.internal.l0_2
import kotlin.jvm.internal.v0_2
import kotlin.math.ceil
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.coroutines.tasks.TasksKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import n2.h0_2
import n2.h1_2
import n2.k0_2
import n2.o0_2
import n2.p0_2
import n2.q0_2
import n2.q_2
import n2.u0_2
import okhttp3.ResponseBody
import org.koin.core.module.Module
import rd.g1_2
import rd.tc

/**
 * target has no fixed type and each kind casts it, so target and kind must be chosen together; any
 * kind outside 0 to 28 falls to the last branch.
 */
public class DispatchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The marker argument is ignored; this form always selects kind 0 with a DispatchingFunction
     * target.
     */
    constructor(target: DispatchingFunction, marker: f_2?) : this(target, 0)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val callback = target as DispatchingFunction

            val actual = p1 as h2_2

            // Only an a_2 passes its d value on to the callback and yields true; any other h2_2
            // throws.
            when (actual) {
                is a_2 -> {
                    callback.invoke(actual.d)
                    true
                }

                else -> throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
        }

        1 -> e1.j_2(target as g1.c_2, 3)

        2 -> {
            (target as u_2).a(p1 as w3.g_2)
            Unit
        }

        // Kinds 3 to 14 hand target and argument unchanged to a Ktor helper and return whatever it
        // returns.
        3 -> HttpClient.f(target as HttpClientEngine, p1 as Throwable)

        4 -> HttpClientConfig.e(target as HttpClientPlugin, p1 as HttpClient)

        5 -> OkHttpEngine.n(target as ResponseBody, p1 as Throwable)

        6 -> UnlimitedStorage.a(target as Map<*, *>, p1 as CachedResponseData)

        7 -> LoggingKt.c(target as LogLevel, p1 as ResponseObserverConfig)

        8 -> DefaultClientSSESession.a(target as DefaultClientSSESession, p1 as Throwable)

        9 -> CodecsKt.b(target as StringBuilder, p1 as Byte)

        10 -> MimesKt.a(target as ContentType, p1 as String)

        11 -> CIOHeaders.a(target as CIOHeaders, p1 as Int)

        12 -> MultipartEvent.MultipartPart.a(target as MultipartEvent.MultipartPart, p1 as Throwable)

        13 -> SocketBase.b(target as SocketBase, p1 as Throwable)

        14 -> FileChannelsKt.a(target as y, p1 as Throwable)

        15 -> {
            val owner = target as v_2

            val actual = p1 as k2.e_2
            val strokeScale = owner.v

            // owner.v scales actual.a() into the stroke width; a negative product, or an m2.e_2.c
            // value of the size that is not above zero, takes the else branch, which only hands
            // b_2(22) to actual.b.
            val result: h7.b_2 = if (actual.a() * strokeScale >= 0.0f && m2.e_2.c(actual.d.c()) > 0.0f) {
                // When e4.f_2.b(v, 0) holds, the width is fixed at 1; otherwise it is the scaled
                // width rounded up.
                val strokeWidth = if (e4.f_2.b(owner.v, 0.0f)) {
                    1.0f
                } else {
                    ceil(actual.a() * owner.v)
                }
                val minDimension = m2.e_2.c(actual.d.c())
                // The width is capped at half the m2.e_2.c value, rounded up: a scaled width of
                // 2.5 becomes 3, and with m2.e_2.c at 4 it is capped at 2, giving halfStroke 1.
                val strokeWidthPx = min(strokeWidth, ceil(minDimension / 2f))
                val halfStroke = strokeWidthPx / 2f
                // Both halves of the packed offset hold half the stroke width
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // Packed sizes keep width in the high 32 bits and height in the low 32 as raw
                // float bits; a 100 by 40 size with stroke 2 gives an inset of 98 by 38.
                val insetWidth = Float.fromBits((actual.d.c() shr 32).toInt()) - strokeWidthPx
                val insetHeight = Float.fromBits((actual.d.c() and 0xffffffffL).toInt()) - strokeWidthPx
                val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or
                    (insetWidth.toRawBits().toLong() shl 32)
                val doubleStroke = strokeWidthPx * 2f
                // With stroke 2 and m2.e_2.c at 4, doubleStroke 4 is not greater, so the flag
                // stays false; it turns true only once twice the stroke exceeds that value.
                val shouldInvertMask = doubleStroke > m2.e_2.c(actual.d.c())

                when (val outline =
                    owner.y.createOutline_Pq9zytI(actual.d.c(), actual.d.getLayoutDirection(), actual)) {
                    is o0_2 -> {
                        val backgroundColor = owner.w
                        val shadow = outline.a

                        // A true flag skips the bitmap and hands the outline itself to actual.b
                        // inside a2_2 kind 13.
                        if (shouldInvertMask) {
                            actual.b(a2_2(13, outline, backgroundColor))
                        } else {
                            val bitmapConfig: Int
                            val colorFilter: q_2?
                            if (backgroundColor != null) {
                                colorFilter = q_2(n2.y.b(backgroundColor.a, 1.0f), 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val bounds = (shadow as n2.k_2).d()
                            val top = bounds.b
                            val left = bounds.a

                            // owner.i is created lazily and shared by both outline branches, so
                            // its path, bitmap, canvas and draw scope are reused across calls.
                            if (owner.i == null) {
                                owner.i = r_2()
                            }
                            val pathCache = owner.i!!
                            var cachedPath = pathCache.d
                            if (cachedPath == null) {
                                cachedPath = n2.o_2.a()
                                pathCache.d = cachedPath
                            }
                            // cachedPath.g() runs on every reuse before the bounds and shadow are
                            // combined into the path.
                            cachedPath.g()
                            u0_2.a(cachedPath, bounds)
                            cachedPath.f(cachedPath, shadow, 0)

                            val bitmapRef = l0_2(0)
                            // Width and height are rounded up from c minus a and d minus b of the
                            // bounds: edges at 2.3 and 12.1 give a width of 10.
                            val widthPx = ceil(bounds.c - left).toInt()
                            val sizePacked = (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL) or
                                (widthPx.toLong() shl 32)

                            val layerCache = owner.i!!
                            var bitmap = layerCache.a
                            var canvas = layerCache.b
                            val currentConfig = if (bitmap != null) {
                                k0_2(n2.h_2.d(bitmap.a.config!!))
                            } else {
                                null
                            }
                            // An existing bitmap whose config has a equal to 0 counts as reusable
                            // whatever bitmapConfig asks for; otherwise the two configs must
                            // match.
                            val reusable = if (currentConfig == null || currentConfig.a != 0) {
                                val sameConfig = if (bitmap != null) {
                                    k0_2(n2.h_2.d(bitmap.a.config!!))
                                } else {
                                    null
                                }
                                sameConfig != null && bitmapConfig == sameConfig.a
                            } else {
                                true
                            }

                            // Recreate the cached bitmap if it is missing, smaller than the outline bounds
                            // or has a different config
                            if (bitmap == null || canvas == null ||
                                (sizePacked shr 32).toInt() > bitmap.a.width ||
                                (sizePacked and 0xffffffffL).toInt() > bitmap.a.height ||
                                !reusable
                            ) {
                                // The cached bitmap only grows: a larger one from an earlier call
                                // is kept and drawn from its origin, and sizePacked records the
                                // part in use.
                                bitmap = h0_2.g((sizePacked shr 32).toInt(), (sizePacked and 0xffffffffL).toInt(), bitmapConfig)
                                layerCache.a = bitmap
                                canvas = h0_2.a(bitmap)
                                layerCache.b = canvas
                            }

                            var canvasDrawScope = layerCache.c
                            if (canvasDrawScope == null) {
                                canvasDrawScope = p2.b_2()
                                layerCache.c = canvasDrawScope
                            }
                            val drawContext = canvasDrawScope.e
                            val drawParams = canvasDrawScope.d
                            val bitmapSize = g1_2.b(sizePacked)
                            val layoutDirection = actual.d.getLayoutDirection()
                            // The draw scope's four parameters are saved and then swapped for this
                            // density, layout direction, canvas and size, and restored after
                            // drawing so later users of layerCache.c see their own values.
                            val originalDensity = drawParams.a
                            val originalLayoutDirection = drawParams.b
                            val originalCanvas = drawParams.c
                            val originalSize = drawParams.d
                            drawParams.a = actual
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = bitmapSize
                            canvas.c()
                            // This call spans offset 0 to bitmapSize, the whole area in use, ahead
                            // of any outline drawing.
                            p2.e_2.x0(canvasDrawScope, n2.y.b, 0L, bitmapSize, 0.0f, null, 58)
                            // Translating by the negated bounds origin maps the outline's top-left
                            // onto the bitmap origin; the finally block reverses it even if
                            // drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.e as h1_2).D(translateX, translateY)
                            try {
                                // The outline is drawn with a stroke of width doubleStroke, then
                                // cachedPath is drawn scaled about the pivot from k0().
                                p2.e_2.V(canvasDrawScope, outline.a, backgroundColor, 0.0f, p2.i_2(doubleStroke, 0.0f, 0, 0, null, 30), 52)
                                // Each scale factor is (extent + 1) / extent of
                                // canvasDrawScope.c(): an extent of 10 gives 1.1.
                                val scaleX = (Float.fromBits((canvasDrawScope.c() shr 32).toInt()) + 1f) /
                                    Float.fromBits((canvasDrawScope.c() shr 32).toInt())
                                val scaleY = (Float.fromBits((canvasDrawScope.c() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((canvasDrawScope.c() and 0xffffffffL).toInt())
                                val pivot = canvasDrawScope.k0()
                                // The transform from u() is put back with E in the finally, after
                                // r().n() closes the r().c() bracket, so the scale does not reach
                                // later drawing.
                                val previousTransform = drawContext.u()
                                drawContext.r().c()
                                try {
                                    (drawContext.e as h1_2).z(scaleX, scaleY, pivot)
                                    p2.e_2.V(canvasDrawScope, cachedPath, backgroundColor, 0.0f, null, 28)
                                } finally {
                                    drawContext.r().n()
                                    drawContext.E(previousTransform)
                                }
                            } finally {
                                (drawContext.e as h1_2).D(-translateX, -translateY)
                            }
                            canvas.n()
                            drawParams.a = originalDensity
                            drawParams.b = originalLayoutDirection
                            drawParams.c = originalCanvas
                            drawParams.d = originalSize
                            bitmap.a.prepareToDraw()
                            // bitmapRef receives the bitmap only after drawing and parameter
                            // restore finish; the result carries it with the bounds, the used size
                            // and the filter.
                            bitmapRef.d = bitmap
                            actual.b(k0.u_2(bounds, bitmapRef, sizePacked, colorFilter))
                        }
                    }

                    is q0_2 -> {
                        val backgroundColor = owner.w
                        val roundRect = outline.a
                        // When tc.b accepts the round rect, the result is built from values alone
                        // with no path, using its e corner radius.
                        if (tc.b(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = p2.i_2(strokeWidthPx, 0.0f, 0, 0, null, 30)
                            actual.b(t_2(shouldInvertMask, backgroundColor, cornerRadius, halfStroke, strokeWidthPx, topLeft, insetSize, stroke))
                        } else {
                            if (owner.i == null) {
                                owner.i = r_2()
                            }
                            val pathCache = owner.i!!
                            var cachedPath = pathCache.d
                            if (cachedPath == null) {
                                cachedPath = n2.o_2.a()
                                pathCache.d = cachedPath
                            }
                            cachedPath.g()
                            u0_2.c(cachedPath, roundRect)
                            // Only when the flag is false is an inner round rect combined into the
                            // path, inset by the stroke width on each side with every corner
                            // radius passed through k0.o_2.u; a true flag keeps the full shape.
                            if (!shouldInvertMask) {
                                val innerPath = n2.o_2.a()
                                val innerRight = roundRect.b() - strokeWidthPx
                                val innerBottom = roundRect.a() - strokeWidthPx
                                val topLeftRadius = k0.o_2.u(roundRect.e, strokeWidthPx)
                                val topRightRadius = k0.o_2.u(roundRect.f, strokeWidthPx)
                                val bottomLeftRadius = k0.o_2.u(roundRect.h, strokeWidthPx)
                                val bottomRightRadius = k0.o_2.u(roundRect.g, strokeWidthPx)
                                u0_2.c(
                                    innerPath,
                                    m2.d_2(strokeWidthPx, strokeWidthPx, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                cachedPath.f(cachedPath, innerPath, 0)
                            }
                            actual.b(a2_2(12, cachedPath, backgroundColor))
                        }
                    }

                    is p0_2 -> {
                        val backgroundColor = owner.w
                        // A true flag covers the full size from offset 0 with style p2.h_2.a;
                        // otherwise the rect starts halfStroke in on both axes, at 1,1 for stroke
                        // 2, and spans insetSize with a stroke of strokeWidthPx.
                        val rectTopLeft = if (shouldInvertMask) 0L else topLeft
                        val rectSize = if (shouldInvertMask) actual.d.c() else insetSize
                        val style: p2.f_2 = if (shouldInvertMask) p2.h_2.a else p2.i_2(strokeWidthPx, 0.0f, 0, 0, null, 30)
                        actual.b(s_2(backgroundColor, rectTopLeft, rectSize, style))
                    }

                    else -> throw gh.q_2(0)
                }
            } else {
                actual.b(io.ktor.network.sockets.b_2(22))
            }
            result
        }

        16 -> {
            val scrollHandler = target as k0.a2_2
            val delta = p1 as Float
            val scrollState = scrollHandler.a

            // f carries the fraction left by the last rounding, so small deltas add up over calls
            // instead of being dropped.
            val newValue = scrollState.f() + delta + scrollHandler.f
            val clampedValue = p_2.b(newValue, 0.0f, scrollHandler.e.f())

            // Example: current 10, delta 2.3, carry 0.4 give newValue 12.7; if p_2.b returns it
            // unchanged, consumed is 2.7, the state moves to 13, f becomes -0.3, and 2.3 is
            // returned.
            val withinBounds = newValue == clampedValue
            val consumed = clampedValue - scrollState.f()

            // Math.round rounds half up; only the whole part moves scrollState, and the remainder
            // is stored back into f.
            val roundedDelta = Math.round(consumed)
            scrollState.g(scrollState.f() + roundedDelta)

            scrollHandler.f = consumed - roundedDelta

            // When p_2.b changed newValue, the consumed amount is returned; otherwise the full
            // delta is reported.
            if (!withinBounds) consumed else delta
        }

        17 -> {
            val filter = target as k1.m_2
            val event = p1 as a3.y

            // event.a() runs only when filter.c accepts event.c; the result is Unit either way.
            if (filter.c(event.c)) {
                event.a()
            }
            Unit
        }

        18 -> {
            val isEmpty = target as kotlin.jvm.internal.h0_2

            // Text longer than zero clears the flag and empty text leaves it alone, so this body
            // can only turn it from true to false.
            if ((p1 as x).f.a.a.e.length > 0) {
                isEmpty.d = false
            }
            Unit
        }

        19 -> KoinInitializer.configureModule(target as KoinInitializer, p1 as Module)

        // A placeholder replaces an element, key or value that is the collection itself, so
        // toString cannot recurse without end.
        20 -> if (p1 === target) "(this Collection)" else p1.toString()

        21 -> {
            val entry = p1 as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            val keyed = builder.append(if (key === target) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyed.append(if (value !== target) value.toString() else "(this Map)").toString()
        }

        22 -> {
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            val type = projection.type
            // A null variance is Kotlin's star projection; KVariance ordinals 0, 1 and 2 are
            // INVARIANT, IN and OUT.
            if (variance == null) {
                "*"
            } else {
                // A v0_2 type renders through a(true); any other type falls back to toString.
                val typeText = (type as? v0_2)?.a(true) ?: type.toString()
                when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw gh.q_2(0)
                }
            }
        }

        // Kinds 23 to 28 forward to coroutine and serialization helpers; the default branch sends
        // every other kind to SerializersModuleCollector.a.
        23 -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable)

        24 -> ExceptionsConstructorKt.d(target as Method, p1 as Throwable)

        25 -> TasksKt.b(target as ce.b_2, p1 as Throwable)

        26 -> ObjectSerializer.b(target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)

        27 -> PluginGeneratedSerialDescriptorKt.a(target as SerialDescriptor, p1 as Int)

        28 -> TripleSerializer.a(target as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)

        else -> SerializersModuleCollector.a(target as KSerializer<*>, p1 as List<*>)
    }
}
