/*
 * Compose helpers for a wallet balance screen, plus date-pattern, formatter-cache and clamping
 * utilities. renderContent keeps a coroutine scope and a flag state, emits one box, shows the
 * confirm dialog only while the marker's b() returns true, and always emits the balance header.
 * The dialog and the header receive the same flag state. The five restartable functions each
 * follow one order: open a group with a fixed key, merge the caller's change bits with their own
 * argument checks, run the body or call R(), then store a lambda that re-runs them with the same
 * arguments. The formatter helpers cache into a map the caller owns.
 */
package app.ui

import android.content.Context
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import android.view.accessibility.AccessibilityManager

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.jalrivio.android.account.password.ComposeScreenInvoker
import com.jalrivio.shared.features.wallet.ui.balances.BalanceUpdateAction

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Arrays
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

import app.dispatch.r1_2

import app.ui.compose.a6_2
import app.ui.compose.c7_2
import app.ui.compose.ib_2
import app.ui.compose.kb
import app.ui.compose.ya

import q1.t2_2
import q1.u1_2

import rd.wc_2

abstract class ComposeUiUtils {

    companion object {
        /**
         * The five font slots are static mutable fields that start null, and nothing here assigns
         * them, so readers must handle null.
         */
        @JvmField
        var primaryFont: t2.f_2? = null

        @JvmField
        var secondaryFont: t2.f_2? = null

        @JvmField
        var headingFont: t2.f_2? = null

        @JvmField
        var bodyFont: t2.f_2? = null

        @JvmField
        var captionFont: t2.f_2? = null

        /**
         * Built once when the companion loads and shared by every reader.
         */
        @JvmField
        val defaultTextConfig: r3.w_2 = r3.w_2(null, r3.u_2())

        /**
         * Lets callers reuse one zero-length array instead of allocating a new one.
         */
        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = arrayOf()

        /**
         * Each value owns a 3-bit slot in changed, starting at bit 1. The order is scope0,
         * content, marker, the modifier companion, a null, three constant booleans, then content1,
         * which gives nine slots.
         */
        @JvmStatic
        fun renderContent(scope0: i4.h0_2, content: a2.l_2, marker: ib_2, content1: a2.l_2, composer: q1.m_2, changed: Int) {
            val composer0 = composer as q1.i0_2
            composer0.Z(-1221877520)
            var changed3: Int
            // A slot is only computed when the caller left it zero, and it then becomes 4 or 2
            // from the check on that argument. For example, changed = 0 with composer0.f(scope0)
            // true gives changed3 = 4.
            if ((changed and 6) == 0) {
                changed3 = (if (composer0.f(scope0)) 4 else 2) or changed
            } else {
                changed3 = changed
            }
            if ((changed and 0x30) == 0) {
                changed3 = changed3 or (if (composer0.h(content)) 32 else 16)
            }
            // Bit 0x200 of the marker slot decides whether f or h is applied to marker. The same
            // bit later allows a fresh h(marker) check in invalid.
            if ((changed and 0x180) == 0) {
                changed3 = changed3 or (if (if ((changed and 0x200) == 0) composer0.f(marker) else composer0.h(marker)) 256 else 128)
            }
            val modifierCompanion = g2.n.a
            if ((changed and 0xc00) == 0) {
                changed3 = changed3 or (if (composer0.f(modifierCompanion)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                changed3 = changed3 or (if (composer0.h(null)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                changed3 = changed3 or (if (composer0.g(false)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                changed3 = changed3 or (if (composer0.g(true)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                changed3 = changed3 or (if (composer0.g(false)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                changed3 = changed3 or (if (composer0.h(content1)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 and the lowest bit of all nine slots. The comparison with
            // 0x2492492 is false only when bit 0 is clear and every slot holds the 2 pattern. Any
            // slot set to 4 makes it true. When O returns false, only R() runs.
            if (composer0.O(changed3 and 1, (0x2492493 and changed3) != 38347922)) {
                // When L() returns the q1.l_2.a sentinel, a new value is built and handed to i0.
                // Otherwise the earlier value is reused.
                var value = composer0.L()
                val empty = q1.l_2.a
                if (value === empty) {
                    value = q1.d0_2.h(kotlin.coroutines.g_2.d, composer0)
                    composer0.i0(value)
                }
                val coroutineScope = value as CoroutineScope
                // This second cached value, q1.g_2.q(false), is passed to both the dialog and the
                // header as showBalanceDetails.
                var value1 = composer0.L()
                if (value1 === empty) {
                    value1 = q1.g_2.q(false)
                    composer0.i0(value1)
                }
                val showBalanceDetails = value1 as q1.b1_2
                // Emits a box layout node that hosts the dialog and the header.
                val measurePolicy = q0.o_2.d(g2.b_2.d, false)
                val hashCode = composer0.T.hashCode()
                val localMap = composer0.l()
                val modifier = g2.a_2.c(modifierCompanion, composer0)
                val constructor = g3.g_2.b
                composer0.b0()
                if (composer0.S) {
                    composer0.k(constructor)
                } else {
                    composer0.l0()
                }
                q1.g_2.y(measurePolicy, g3.g_2.f, composer0)
                q1.g_2.y(localMap, g3.g_2.e, composer0)
                val setHash = g3.g_2.g
                if (composer0.S || composer0.L() != hashCode) {
                    io.ktor.client.request.b_2.s(hashCode, composer0, hashCode, setHash)
                }
                q1.g_2.y(modifier, g3.g_2.d, composer0)
                // A marker of any other ib_2 type fails this cast with ClassCastException. The
                // result of kb.b() decides which branch runs.
                val markerConfirm = marker as kb
                if (markerConfirm.b()) {
                    composer0.X(-1891243071)
                    // This remaps slots: scope0 stays at 0xe, marker moves from 0x380 to 0x70 (shr
                    // 3), the null slot moves from 0xe000 to 0x380 (shr 6), content moves from
                    // 0x70 to 0x380000 (shl 15), and 0x30000 is fixed into the showBalanceDetails
                    // slot. For example, a marker slot of 0x100 becomes 0x20.
                    showConfirmDialog(scope0, markerConfirm, coroutineScope, false, showBalanceDetails, content, composer0,
                            (changed3 and 0xe) or 0x30000 or ((changed3 shr 3) and 0x70) or ((changed3 shr 6) and 0x380) or ((changed3 shl 15) and 0x380000))
                    composer0.p(false)
                } else {
                    composer0.X(-1890863476)
                    composer0.p(false)
                }
                // The true at 0x380000 moves to 0xe (shr 18) and marker moves to 0x70. The false
                // at 0x1c00000 moves to 0x1c00 (shr 12), the modifier companion moves from 0x1c00
                // to 0xe000 (shl 3), and content1 moves from 0xe000000 to 0x70000 (shr 9). 0x180
                // is fixed into the showBalanceDetails slot.
                renderBalanceHeader(markerConfirm, showBalanceDetails, content1, composer0,
                        ((changed3 shr 18) and 0xe) or 0x180 or ((changed3 shr 3) and 0x70) or ((changed3 shr 12) and 0x1c00) or (0xe000 and (changed3 shl 3)) or ((changed3 shr 9) and 0x70000))
                composer0.p(true)
                // m0.z(markerConfirm, 9) is rebuilt when the marker slot reads 256, or when bit
                // 0x200 is set and h(markerConfirm) is true. The value is then passed with
                // markerConfirm as the key to q1.d0_2.c.
                val invalid = (changed3 and 0x380) == 256 || ((changed3 and 0x200) != 0 && composer0.h(markerConfirm))
                var value2 = composer0.L()
                if (invalid || value2 === empty) {
                    value2 = m0.z(markerConfirm, 9)
                    composer0.i0(value2)
                }
                q1.d0_2.c(markerConfirm, value2 as Function1<*, *>, composer0)
            } else {
                composer0.R()
            }
            // When r() returns non-null, its d receives a lambda holding the original arguments
            // and the caller's changed, not changed3.
            val endRestartGroup = composer0.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = a2.g_2(scope0, content, marker, content1, changed)
            }
        }

        /**
         * There are three slots: owner at 0xe, function at 0x70 and function1 at 0x380. All three
         * checks are ORed into changed every time, whatever the caller already supplied.
         */
        @JvmStatic
        fun observeLifecycleEffect(owner: androidx.lifecycle.y, function: Function1<*, *>, function1: Function0<*>, composer: q1.m_2, changed: Int) {
            val composer0 = composer as q1.i0_2
            composer0.Z(-1868327245)
            val changed2 = (if (composer0.h(owner)) 4 else 2) or changed or (if (composer0.h(function)) 32 else 16) or (if (composer0.h(function1)) 256 else 128)
            if (composer0.O(changed2 and 1, (changed2 and 0x93) != 146)) {
                // This uses Boolean or rather than ||, so h(owner) runs on every pass. A rebuild
                // happens if the function slot is 32, the function1 slot is 256, or h(owner) is
                // true.
                val invalid = ((changed2 and 0x70) == 32) or composer0.h(owner) or ((changed2 and 0x380) == 256)
                var value = composer0.L()
                if (invalid || value === q1.l_2.a) {
                    value = BalanceUpdateAction(owner, function, function1, 14)
                    composer0.i0(value)
                }
                q1.d0_2.c(owner, value as Function1<*, *>, composer0)
            } else {
                composer0.R()
            }
            val endRestartGroup = composer0.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = ComposeScreenInvoker(owner, function, function1, changed, 26)
            }
        }

        /**
         * The slots are color at 0xe (checked with the Long overload e), style at 0x70 and content
         * at 0x380. content runs with two provided values.
         */
        @JvmStatic
        fun provideColorAndStyle(color: Long, style: r3.m0_2, content: Function2<*, *, *>, composer: q1.m_2, changed: Int) {
            val composer0 = composer as q1.i0_2
            composer0.Z(-684938728)
            var changed2: Int
            if ((changed and 6) == 0) {
                changed2 = (if (composer0.e(color)) 4 else 2) or changed
            } else {
                changed2 = changed
            }
            if ((changed and 0x30) == 0) {
                changed2 = changed2 or (if (composer0.f(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                changed2 = changed2 or (if (composer0.h(content)) 256 else 128)
            }
            if (composer0.O(changed2 and 1, (changed2 and 0x93) != 146)) {
                val providedValues = arrayOfNulls<u1_2>(2)
                val styleLocal = ya.a
                // The provided style is the result of d(style) on the current ya.a value, not
                // style alone.
                val mergedStyle = (composer0.j(styleLocal) as r3.m0_2).d(style)
                providedValues[0] = io.ktor.client.request.b_2.r(color, n1.g1_2.a)
                providedValues[1] = styleLocal.a(mergedStyle)
                // content's slot moves from 0x380 to 0x70 and bit 8 is added. For example, a slot
                // of 0x100 becomes 0x20 | 8 = 0x28.
                q1.g_2.b(providedValues, content, composer0, ((changed2 shr 3) and 0x70) or 8)
            } else {
                composer0.R()
            }
            val endRestartGroup = composer0.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = StyleRestartLambda(color, style, content, changed, 0)
            }
        }

        /**
         * There are seven slots: scope0, marker (0x40 picks f or h), a fixed null, coroutineScope,
         * propertiesFlag, showBalanceDetails and content.
         */
        @JvmStatic
        fun showConfirmDialog(scope0: i4.h0_2, marker: ib_2, coroutineScope: CoroutineScope, propertiesFlag: Boolean,
                showBalanceDetails: q1.b1_2, content: a2.l_2, composer: q1.m_2, changed: Int) {
            val composer0 = composer as q1.i0_2
            composer0.Z(-1413720282)
            var changed2: Int
            if ((changed and 6) == 0) {
                changed2 = (if (composer0.f(scope0)) 4 else 2) or changed
            } else {
                changed2 = changed
            }
            if ((changed and 0x30) == 0) {
                changed2 = changed2 or (if (if ((changed and 0x40) == 0) composer0.f(marker) else composer0.h(marker)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                changed2 = changed2 or (if (composer0.h(null)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                changed2 = changed2 or (if (composer0.h(coroutineScope)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                changed2 = changed2 or (if (composer0.g(propertiesFlag)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                changed2 = changed2 or (if (composer0.f(showBalanceDetails)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                changed2 = changed2 or (if (composer0.h(content)) 1048576 else 524288)
            }
            if (composer0.O(changed2 and 1, (0x92493 and changed2) != 599186)) {
                val label = wc_2.b(composer0, 2131755751)
                // invalid is true if the marker slot is 32, if 0x40 is set and h(marker) is true,
                // if the null slot is 256, if h(coroutineScope) is true, or if the
                // showBalanceDetails slot is 131072. Because of or, h(coroutineScope) always runs.
                val nullChanged = (changed2 and 0x380) == 256
                val invalid = ((changed2 and 0x70) == 32 || ((changed2 and 0x40) != 0 && composer0.h(marker))) or nullChanged or
                        composer0.h(coroutineScope) or ((0x70000 and changed2) == 131072)
                var value = composer0.L()
                if (invalid || value === q1.l_2.a) {
                    value = a2.b_2(marker, coroutineScope, showBalanceDetails, 12)
                    composer0.i0(value)
                }
                // propertiesFlag is wrapped by i4.i0_2, and the label plus content are wrapped
                // under a fixed key. The flags keep scope0's slot and add 0xc00.
                i4.p_2.a(scope0, value as Function0<*>, i4.i0_2(propertiesFlag), a2.m_2.e(-1287705660, n1.l0_2(11, label, content), composer0),
                        composer0, (changed2 and 0xe) or 0xc00, 0)
            } else {
                composer0.R()
            }
            val endRestartGroup = composer0.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = l0.f_2(scope0, marker, coroutineScope, propertiesFlag, showBalanceDetails, content, changed)
            }
        }

        /**
         * There are six slots: the constant true, marker, showBalanceDetails, the constant false,
         * the modifier companion and content. Only content is invoked, inside a box whose modifier
         * chain is built from marker.
         */
        @JvmStatic
        fun renderBalanceHeader(marker: ib_2, showBalanceDetails: q1.b1_2, content: a2.l_2, composer: q1.m_2, changed: Int) {
            val composer0 = composer as q1.i0_2
            composer0.Z(1873232064)
            var changed3: Int
            if ((changed and 6) == 0) {
                changed3 = (if (composer0.g(true)) 4 else 2) or changed
            } else {
                changed3 = changed
            }
            if ((changed and 0x30) == 0) {
                changed3 = changed3 or (if (if ((changed and 0x40) == 0) composer0.f(marker) else composer0.h(marker)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                changed3 = changed3 or (if (composer0.f(showBalanceDetails)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                changed3 = changed3 or (if (composer0.g(false)) 2048 else 1024)
            }
            val modifierCompanion = g2.n.a
            if ((changed and 0x6000) == 0) {
                changed3 = changed3 or (if (composer0.f(modifierCompanion)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                changed3 = changed3 or (if (composer0.h(content)) 131072 else 65536)
            }
            if (composer0.O(changed3 and 1, (0x12493 and changed3) != 74898)) {
                var value = composer0.L()
                if (value === q1.l_2.a) {
                    value = q1.d0_2.h(kotlin.coroutines.g_2.d, composer0)
                    composer0.i0(value)
                }
                val coroutineScope = value as CoroutineScope
                val stringResource = wc_2.b(composer0, 2131755752)
                // Two a3.q0_2.a layers are applied with marker as the key, using
                // StateHandlerLambda variants 0 and 1. ActionModifierElement, an a6_2 element and
                // an e2.a_2 element are then appended in that order.
                val inputModifier = a3.q0_2.a(a3.q0_2.a(modifierCompanion, marker, StateHandlerLambda(marker, 0)), marker, StateHandlerLambda(marker, 1))
                val onComplete = BalanceUpdateAction(stringResource, coroutineScope, marker, 15)
                val headerModifier = y2.d_2.e(l2.d_2.s(inputModifier.then(ActionModifierElement(onComplete)), a6_2(5, coroutineScope, marker)),
                        e2.a_2(1, marker, showBalanceDetails))
                // Emits a box layout node that hosts the content.
                val measurePolicy = q0.o_2.d(g2.b_2.d, false)
                val hashCode = composer0.T.hashCode()
                val localMap = composer0.l()
                val modifier = g2.a_2.c(headerModifier, composer0)
                val constructor = g3.g_2.b
                composer0.b0()
                if (composer0.S) {
                    composer0.k(constructor)
                } else {
                    composer0.l0()
                }
                q1.g_2.y(measurePolicy, g3.g_2.f, composer0)
                q1.g_2.y(localMap, g3.g_2.e, composer0)
                val setHash = g3.g_2.g
                if (composer0.S || composer0.L() != hashCode) {
                    io.ktor.client.request.b_2.s(hashCode, composer0, hashCode, setHash)
                }
                q1.g_2.y(modifier, g3.g_2.d, composer0)
                // content's slot 0x70000 is shifted down to 0xe, so it is the only slot content
                // receives.
                content.invoke(composer0, (changed3 shr 15) and 0xe)
                composer0.p(true)
            } else {
                composer0.R()
            }
            val endRestartGroup = composer0.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = a2.f_2(marker, showBalanceDetails, content, changed)
            }
        }

        /**
         * coroutineScope waits for the block and all its children and rethrows a failure.
         * IndicatorAnimatedValues is the one exception swallowed; every other exception
         * propagates.
         */
        @JvmStatic
        suspend fun withCoroutineScope(function: Function0<*>, function1: Function2<*, *, *>) {
            try {
                @Suppress("UNCHECKED_CAST")
                coroutineScope(a8.g_2(function, function1, null, 20) as suspend CoroutineScope.() -> Unit)
            } catch (e: IndicatorAnimatedValues) {
                // Ending the block with this exception is not treated as an error.
            }
        }

        /**
         * Appends a CallbackModifierElement wrapping c7_2(14) after the existing elements of
         * modifier.
         */
        @JvmStatic
        fun withDefaultScroll(modifier: g2.q_2): g2.q_2 {
            val callback = c7_2(14)
            return modifier.then(CallbackModifierElement(callback))
        }

        // Turns a locale date pattern into a fixed-width input pattern and its separator.
        @JvmStatic
        fun parseDatePattern(s: String): DatePatternFormat {
            // Keeps only d, M, y and the separators / - . and then widens each field. For example,
            // 'd. M. y' becomes 'd.M.y' and then 'dd.MM.yyyy', with '.' as the separator.
            val normalized: String = Regex("[^dMy/\\-.]").replace(s, "")
            val first: String = Regex("d{1,2}").replace(normalized, "dd")
            val second: String = Regex("M{1,2}").replace(first, "MM")
            // 'My' appears only when month and year touch after stripping: 'MM y' becomes 'MMyyyy'
            // and then 'MM/yyyy'. The trailing dot goes, so 'y. M. d.' ends as 'yyyy.MM.dd'.
            val third: String = Regex("y{1,4}").replace(second, "yyyy").replace("My", "M/y").removeSuffix(".")
            // The first remaining separator is used. If none remains, find returns null and !!
            // throws NullPointerException.
            val match = Regex("[/\\-.]").find(third)!!
            val group = match.groups[0]!!
            val separator = group.value
            return DatePatternFormat(third, separator[0])
        }

        @JvmStatic
        fun withVerticalLayout(modifier: g2.q_2, state: j8.p_2, block: Function2<*, *, *>): g2.q_2 {
            val orientation = r1_2.Vertical
            return modifier.then(StateModifierElement(state, block))
        }

        @JvmStatic
        fun formatString(s: String, vararg objArr: Any?): String {
            // The varargs are copied into a new array before being handed on with their count, the
            // pattern and the 'format(...)' label.
            val args = Arrays.copyOf(objArr, objArr.size)
            return io.ktor.client.request.b_2.m(args, args.size, s, "format(...)")
        }

        /**
         * l is epoch milliseconds. The GMT zone shows the instant in UTC whatever the device zone
         * is. The S: prefix keeps these entries apart from the P: entries when both share one map.
         */
        @JvmStatic
        fun formatDateSkeleton(l: Long, s: String, locale: Locale, map: LinkedHashMap<Any?, Any?>): String {
            val key = "S:" + s + locale.toLanguageTag()
            var dateFormat: Any? = map[key]
            if (dateFormat == null) {
                val instanceForSkeleton = DateFormat.getInstanceForSkeleton(s, locale)
                dateFormat = instanceForSkeleton
                instanceForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                instanceForSkeleton.timeZone = TimeZone.GMT_ZONE
                map[key] = dateFormat
            }
            return (dateFormat as DateFormat).format(Date(l))
        }

        /**
         * Uses the same caching under the P: prefix. DecimalStyle.of(locale) makes the zero digit,
         * signs and decimal point follow the locale.
         */
        @JvmStatic
        fun getCachedDateTimeFormatter(s: String, locale: Locale, map: LinkedHashMap<Any?, Any?>): DateTimeFormatter {
            val key = "P:" + s + locale.toLanguageTag()
            var dateTimeFormatter2: Any? = map[key]
            if (dateTimeFormatter2 == null) {
                dateTimeFormatter2 = DateTimeFormatter.ofPattern(s, locale).withDecimalStyle(DecimalStyle.of(locale))
                map[key] = dateTimeFormatter2
            }
            return dateTimeFormatter2 as DateTimeFormatter
        }

        /**
         * Returns o() of the value from measurable.I() when that value is an e3.c0_2. Any other
         * value, including null, yields null.
         */
        @JvmStatic
        fun getSafeValue(measurable: e3.r_2): Any? {
            val parentData = measurable.I()
            val c0Var: e3.c0_2?
            if (parentData is e3.c0_2) {
                c0Var = parentData
            } else {
                c0Var = null
            }
            if (c0Var != null) {
                return c0Var.o()
            }
            return null
        }

        /**
         * changed is the resource id given to Resources.getString, which throws
         * Resources.NotFoundException for an unknown id.
         */
        @JvmStatic
        fun getStringResource(composer: q1.m_2, changed: Int): String {
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            val composer0 = composer as q1.i0_2
            // This read's result is discarded; only the second local, cast to Context, supplies
            // the resources.
            composer0.j(configurationLocal)
            return (composer0.j(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(changed)
        }

        /**
         * Caches one AccessibilityState(z1), so z1 matters only when the state is first created.
         * Two callbacks are rebuilt whenever the state or manager checks report a change, and they
         * go to observeLifecycleEffect with the owner from j6.c_2.a.
         */
        @JvmStatic
        fun rememberAccessibilityState(z1: Boolean, composer: q1.m_2): AccessibilityState {
            val contextLocal: t2_2 = AndroidCompositionLocals_androidKt.b
            val composer0 = composer as q1.i0_2
            // 'accessibility' is the Context.ACCESSIBILITY_SERVICE name, and a null result throws
            // at the cast.
            val systemService = (composer0.j(contextLocal) as Context).getSystemService("accessibility")
            val manager = systemService as AccessibilityManager
            var aState = composer0.L()
            val empty = q1.l_2.a
            if (aState === empty) {
                aState = AccessibilityState(z1)
                composer0.i0(aState)
            }
            val state = aState as AccessibilityState
            val owner = composer0.j(j6.c_2.a) as androidx.lifecycle.y
            val value2: Boolean = composer0.f(state) or composer0.h(manager)
            var value3 = composer0.L()
            if (value2 || value3 === empty) {
                value3 = a6_2(4, state, manager)
                composer0.i0(value3)
            }
            val onEvent = value3 as Function1<*, *>
            val value4: Boolean = composer0.f(state) or composer0.h(manager)
            var value5 = composer0.L()
            if (value4 || value5 === empty) {
                value5 = k0.p_2(13, state, manager)
                composer0.i0(value5)
            }
            // changed is 0, so observeLifecycleEffect fills every slot itself.
            observeLifecycleEffect(owner, onEvent, value5 as Function0<*>, composer, 0)
            return state
        }

        /**
         * Subtracts and floors the result at 0, but Int.MAX_VALUE passes through. For example, (5,
         * 8) gives 0 and (8, 5) gives 3.
         */
        @JvmStatic
        fun subtractClamped(i1: Int, i2: Int): Int {
            if (i1 == Int.MAX_VALUE) {
                return i1
            }
            val i3: Int = i1 - i2
            return if (0 > i3) 0 else i3
        }
    }
}
