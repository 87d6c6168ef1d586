/*
 * Picks its behaviour from kind: invoke casts the five captured values and both call arguments to
 * whatever the chosen branch needs. Kinds 0 and 1 forward to content functions. Kind 2 builds one
 * layout node holding content and a button. Kind 3 reads keyframe elements from an XML parser into
 * a list, and every other kind forwards to a5_2.b. Nothing is checked at construction, so a
 * capture that does not fit its kind fails as a cast only when invoke runs.
 */
package com.jalrivio.android.app.host

import app.screens.l_2
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import com.jalrivio.android.trade.open.chat.chatToolbarContent
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract
import e3.a0_2
import app.actions.x
import g2.q_2
import g3.g_2
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.a5_2
import app.ui.compose.n8_2
import org.xmlpull.v1.XmlPullParser
import q0.o_2
import q1.b1_2
import q1.i0_2
import q1.m_2
import app.navigation.e0_2
import app.navigation.k_2
import wh.n

/**
 * The five captured fields hold different types for each kind, and kind is a val, so the branch
 * taken by invoke is fixed for the life of the instance.
 */
class DelegatingLambda(
    @JvmField val target: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // Always builds the kind 4 lambda; the passed kind is not used.
    constructor(
        target: Function2<*, *, *>,
        second: Function2<*, *, *>,
        third: l_2,
        fourth: Function2<*, *, *>,
        fifth: Function2<*, *, *>,
        ignoredKind: Int,
    ) : this(target as Any?, second, third, fourth, fifth, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> HostActivity.composeSheetContent(
            target as CoroutineScope,
            second as n8_2,
            third as e0_2,
            fourth as n,
            fifth as k_2,
            p1 as m_2,
            p2 as Int
        )
        1 -> chatToolbarContent(
            target as OpenTradeContract.State,
            second as () -> Unit,
            third as () -> Unit,
            fourth as () -> Unit,
            fifth as (Any?) -> Unit,
            p1 as m_2,
            p2 as Int
        )
        2 -> {
            val modifier = target as q_2
            val state = second as b1_2<*>
            val content = third as l_2
            val buttonSpec = fourth as g1.c_2
            val onClick = fifth as () -> Unit
            val composer = p1 as m_2
            val changed = p2 as Int
            val composerImpl = composer as i0_2
            // Only the low two bits of changed shape the second argument. For example, changed = 2
            // gives (2 and 3) == 2, so false is passed, while 0, 1 or 3 give true. When O returns
            // false, no node is built and R() runs instead.
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                var callback = composerImpl.L()
                // A new callback from a9.b_2(state, 4) is made only when L() returns the q1.l_2.a
                // sentinel, and it is then handed to i0. In every other case the value L()
                // returned is used as is.
                if (callback === q1.l_2.a) {
                    callback = a9.b_2(state, 4)
                    composerImpl.i0(callback)
                }
                val positionedModifier = a0_2.o(modifier, callback as (Any?) -> Unit)
                val measurePolicy = o_2.d(g2.b_2.d, true)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = g2.a_2.c(positionedModifier, composer)
                val factory = g_2.b
                // Creates the layout node on first composition, reuses it otherwise.
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.l0()
                }
                q1.g_2.y(measurePolicy, g_2.f, composer)
                q1.g_2.y(localMap, g_2.e, composer)
                q1.g_2.y(compositeKeyHash, g_2.g, composer)
                q1.g_2.u(composer, g_2.h)
                q1.g_2.y(materialized, g_2.d, composer)
                content.invoke(composer, 0)
                buttonSpec.b(onClick, composer, 6)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }
        // Kind 3 reads p1 as an optional value type and p2 as the list that receives each keyframe
        // found. It returns the value type the caller should use.
        3 -> {
            val parser = target as XmlResourceParser
            val resources = second as Resources
            val theme = third as Resources.Theme?
            val attrs = fourth as AttributeSet
            val interpolator = fifth as x
            val valueType = p1 as j0.b_2?
            val keyframes = p2 as MutableList<Any?>
            val defaultType = j0.c_2.a
            parser.next()
            var parsedType: j0.b_2? = null
            // Reads keyframe tags until the end of the enclosing propertyValuesHolder.
            while (!j0.a_2.a(parser) &&
                (parser.eventType != XmlPullParser.END_TAG || parser.name != "propertyValuesHolder")
            ) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "keyframe") {
                    val styleable = j0.a_2.f
                    val t: TypedArray = theme?.obtainStyledAttributes(attrs, styleable, 0, 0)
                        ?: resources.obtainAttributes(attrs, styleable)
                    val keyFrameValueType: j0.b_2 = try {
                        // An explicit type from p1 wins. Otherwise one is derived from the int at
                        // index 2 (default 4) and the type of the value at index 0, and if that
                        // yields null, defaultType is used.
                        valueType ?: j0.c_2.d(t.getInt(2, 4), t.peekValue(0).type) ?: defaultType
                    } catch (e: Throwable) {
                        // Recycling before rethrowing hands the TypedArray back on failure as
                        // well; the success path recycles it after the keyframe is built.
                        t.recycle()
                        throw e
                    }
                    val keyframe = try {
                        j0.c_2.b(
                            t,
                            t.getFloat(3, 0f),
                            j0.c_2.a(t, resources, theme, 1, interpolator),
                            keyFrameValueType,
                            0
                        )
                    } catch (e: Throwable) {
                        t.recycle()
                        throw e
                    }
                    t.recycle()
                    // Only the first keyframe's type is recorded; later keyframes leave it
                    // unchanged.
                    if (parsedType == null) {
                        parsedType = keyFrameValueType
                    }
                    keyframes += keyframe
                }
                parser.next()
            }
            // With no keyframe elements, parsedType stays null, so the result falls back to p1's
            // type and then to defaultType.
            parsedType ?: valueType ?: defaultType
        }
        else -> {
            // Kind 4 and any unlisted kind land here. p2 is ignored and q1.g_2.A(385) is passed in
            // its place.
            a5_2.b(
                target as (m_2, Int) -> Unit,
                second as (m_2, Int) -> Unit,
                third as l_2,
                fourth as (m_2, Int) -> Unit,
                fifth as (m_2, Int) -> Unit,
                p1 as m_2,
                q1.g_2.A(385)
            )
            Unit
        }
    }
}
