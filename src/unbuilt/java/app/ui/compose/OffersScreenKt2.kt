/*
 * Shows an amount input for offers and keeps it in step with a Long? value held by the caller.
 * OfferList derives a number format from the formatter's locale and builds an m1_2 validator from
 * range, rules, bounds and three resource strings. It passes these, with label and unit content,
 * to OfferListContent. OfferListContent keeps the field value in fieldState, derives a message
 * text in textState, shrinks the bottom gap while that text is non-blank and routes edits through
 * TextChangeHandler to onAmountChange. It also runs a focus block and an amount sync block built
 * from k1_2. Flags from OfferList are re-packed so OfferListContent's slot checks see values
 * already computed.
 */
package app.ui.compose

import java.util.Locale

/**
 * Built from 24, 10, 24 and 0 with flag 8, and applied on top of q0.f2_2.e(g2.n.a, 1.0f) in
 * OfferList.
 */
public val OfferListPadding: q0.v1_2 = q0.c_2.f(24f, 10f, 24f, 0f, 8)

/**
 * Base bottom gap under the field; OfferListContent subtracts the inset sums from it while
 * textState holds text.
 */
public val OfferListGap: Float = 16f

fun OfferList(
    amount: Long?,
    onAmountChange: (Long?) -> Unit,
    formatter: o1.x,
    range: IntRange,
    bounds: w1_2,
    rules: e8_2,
    style: n1_2,
    focusRequester: l2.v_2?,
    m: q1.m_2?,
    changed: Int
) {
    val composer = m as q1.i0_2
    composer.Z(-432341251)
    // Uses the same two-bit slot scheme as the menu functions: amount adds 4 or 2 and
    // onAmountChange 32 or 16, up to focusRequester at 8388608 or 4194304.
    val dirty: Int =
        changed or (if (composer.f(amount)) 4 else 2) or (if (composer.h(onAmountChange)) 32 else 16) or
            (if (composer.h(formatter)) 256 else 128) or (if (composer.h(range)) 2048 else 1024) or
            (if (composer.f(bounds)) 16384 else 8192) or (if (composer.f(rules)) 131072 else 65536) or
            (if (composer.f(style)) 1048576 else 524288) or (if (composer.f(focusRequester)) 8388608 else 4194304)
    if (composer.O(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // formatter.a is the Locale read again below. The format from formatter.c is rebuilt when
        // the check on that Locale returns true or when nothing has been stored yet.
        val localeChanged: Boolean = composer.f(formatter.a)
        var o: Any? = composer.L()
        val empty = q1.l_2.a
        if (localeChanged || o === empty) {
            o = formatter.c(formatter.a)
            composer.i0(o)
        }
        val numberFormat = o as o1.e0_2
        // The three strings are passed only to the m1_2 constructor.
        val text0: String = o1.i_2.n(composer, 2131755412)
        val text1: String = o1.i_2.n(composer, 2131755414)
        val text2: String = o1.i_2.n(composer, 2131755413)
        // The validator's rebuild key is the number-format check, or the bounds slot holding
        // 16384.
        val validatorChanged: Boolean = composer.f(numberFormat) or ((dirty and 0xe000) == 16384)
        var o2: Any? = composer.L()
        if (validatorChanged || o2 === empty) {
            val created = m1_2(range, rules, numberFormat, bounds, text0, text1, text2)
            composer.i0(created)
            o2 = created
        }
        val validator = o2 as m1_2
        // Locale.ROOT keeps the uppercase result independent of the device locale; for example,
        // Turkish rules would otherwise give a dotted capital I.
        val unitLabel: String = numberFormat.a.uppercase(Locale.ROOT)
        val text3: String = o1.i_2.n(composer, 2131755415)
        val modifier: g2.q_2 = q0.c_2.x(q0.f2_2.e(g2.n.a, 1.0f), OfferListPadding)
        val locale: Locale = formatter.a
        // unitLabel feeds both the label content (with text3) and the unit content, so both
        // receive the same uppercased value.
        val labelContent: a2.l_2 = a2.m_2.e(-752164549, l0_2(1, text3, unitLabel), composer)
        val unitContent: a2.l_2 = a2.m_2.e(-1179434278, i1_2(unitLabel, 0), composer)
        // shl 3 moves amount, onAmountChange and formatter up one slot to match OfferListContent,
        // where modifier sits first. 0x1b6006 fills slots 0, 4, 5 and 6 with both bits (6), so
        // OfferListContent skips its own checks for those slots. The second word carries style and
        // focusRequester; for example, style's 1048576 shr 18 gives 4.
        val shifted = dirty shl 3
        OfferListContent(
            modifier, amount, onAmountChange, formatter,
            labelContent,
            unitContent,
            validator, numberFormat,
            locale, style, focusRequester, composer,
            (shifted and 0x70) or 0x1b6006 or (shifted and 0x380) or (shifted and 0x1c00),
            (dirty shr 18) and 0x7e
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: q1.m_2, _: Int ->
            OfferList(
                amount,
                onAmountChange,
                formatter,
                range,
                bounds,
                rules,
                style,
                focusRequester,
                restartComposer,
                (changed or 1)
            )
        }
    }
}

/**
 * Each slot is computed only when changed or changed1 leaves it empty. focusRequester's slot is
 * added into dirty2 on top of style's slot in dirty1.
 */
fun OfferListContent(
    modifier: g2.q_2,
    amount: Long?,
    onAmountChange: (Long?) -> Unit,
    formatter: o1.x,
    labelContent: a2.l_2,
    unitContent: a2.l_2,
    validator: m1_2,
    numberFormat: o1.e0_2,
    locale: Locale,
    style: n1_2,
    focusRequester: l2.v_2?,
    m: q1.m_2?,
    changed: Int,
    changed1: Int
) {
    val composer = m as q1.i0_2
    composer.Z(1456309913)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(amount)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onAmountChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(formatter)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(labelContent)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(unitContent)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.d(0)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(validator)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.f(numberFormat)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(locale)) 536870912 else 268435456)
    }
    val dirty1: Int = if ((changed1 and 6) == 0) {
        changed1 or (if (composer.f(style)) 4 else 2)
    } else {
        changed1
    }
    val dirty2: Int = if ((changed1 and 0x30) == 0) dirty1 or (if (composer.f(focusRequester)) 32 else 16) else dirty1
    // Both words are tested. dirty2 and 0x13 equals 18 only when bit 0 is clear and the style and
    // focusRequester slots each hold their lower bit.
    if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x13) != 18)) {
        val noInputs = arrayOfNulls<Any>(0)
        var o: Any? = composer.L()
        val empty = q1.l_2.a
        // No key is checked here, so r_2(4) is created only when nothing has been stored yet.
        if (o === empty) {
            o = r_2(4)
            composer.i0(o)
        }
        val keys = arrayOfNulls<Any>(1)
        val initialValue = o as Function0<*>
        // fieldState is created from the empty noInputs array, w3.x.d and the r_2 initializer.
        val fieldState: q1.b1_2 = d2.l_2.f(noInputs, w3.x.d, initialValue, composer, 384)
        // keys holds the field's current value, which d2.l_2.e receives together with the
        // TextStateInitializer below.
        keys[0] = fieldState.value as w3.x
        val fieldStateChanged: Boolean = composer.f(fieldState)
        val validatorBits = 0x1c00000 and dirty
        // The TextStateInitializer rebuild key covers fieldState, the validator slot at 8388608,
        // formatter, the numberFormat slot at 67108864, locale, and the zero slot at 1048576.
        val z: Boolean = fieldStateChanged or (validatorBits == 8388608) or composer.h(formatter)
        val formatBits = dirty and 0xe000000
        val z1: Boolean = z or (formatBits == 67108864) or composer.h(locale)
        val zeroBits = dirty and 0x380000
        val z2: Boolean = z1 or (zeroBits == 1048576)
        var o2: Any? = composer.L()
        if (z2 || o2 === empty) {
            o2 = com.jalrivio.android.trade.open.sheets.TextStateInitializer(
                validator, formatter, numberFormat, locale, fieldState
            )
            composer.i0(o2)
        }
        val textState = d2.l_2.e(keys, o2 as Function0<*>, composer, 0) as q1.b1_2
        val noMessage: Boolean = (textState.value as CharSequence).isBlank()
        var bottomPadding: Float = OfferListGap
        // Less bottom space while a message is shown under the field
        if (!noMessage) {
            val insets: q0.v1_2 = na.e()
            // Subtracts the d and b values from na.e(). For example, with 4 and 4 the gap of 16
            // becomes 8.
            bottomPadding -= insets.d + insets.b
        }
        val value = fieldState.value as w3.x
        // The TextChangeHandler rebuild key covers the onAmountChange slot (256), numberFormat,
        // fieldState, textState, formatter, locale, validator and the zero slot.
        val z4: Boolean = ((dirty and 0x380) == 256) or
            ((formatBits == 67108864) or composer.f(fieldState) or composer.f(textState)) or
            composer.h(formatter) or composer.h(locale) or (validatorBits == 8388608) or (zeroBits == 1048576)
        var o4: Any? = composer.L()
        if (z4 || o4 === empty) {
            o4 = com.jalrivio.android.account.verification.session.livecapture.faceRecognition.TextChangeHandler(
                numberFormat, textState, onAmountChange, formatter, locale, validator, fieldState
            )
            composer.i0(o4)
        }
        val onValueChange = o4 as Function1<*, *>
        // Only the bottom value is non-zero, and flag 7 goes with it.
        val paddedModifier: g2.q_2 = q0.c_2.C(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
        val textChanged: Boolean = composer.f(textState)
        var o6: Any? = composer.L()
        if (textChanged || o6 === empty) {
            // a9.b_2 is rebuilt only when the textState check returns true, and is then passed to
            // o3.q_2.b together with false.
            o6 = a9.b_2(textState, 8)
            composer.i0(o6)
        }
        val semanticsModifier: g2.q_2 = o3.q_2.b(paddedModifier, false, o6 as Function1<*, *>)
        val base: g2.q_2 = g2.n.a
        // The focus modifier is chained on only when focusRequester is non-null. The ninth
        // argument is true exactly when textState is non-blank. The shl 6 moves the labelContent
        // and unitContent slots into bits 19-24; for example, 16384 becomes 1048576.
        e7.b(
            value,
            onValueChange,
            semanticsModifier.then(if (focusRequester != null) l2.d_2.j(base, focusRequester) else base),
            false,
            null,
            labelContent,
            unitContent,
            a2.m_2.e(-357881838, j1_2(textState, 0), composer),
            !(textState.value as CharSequence).isBlank(),
            m3_2(numberFormat),
            z0.o0_2(0, 3, 7, 113),
            null,
            true,
            0,
            0,
            null,
            style.y_2,
            composer,
            (dirty shl 6) and 0x1f80000
        )
        // The focus block a3.w0_2 is rebuilt only when focusRequester's slot holds 32, and
        // q1.d0_2.f receives Unit as its first argument.
        val focusChanged: Boolean = (dirty2 and 0x70) == 32
        var o7: Any? = composer.L()
        if (focusChanged || o7 === empty) {
            o7 = a3.w0_2(focusRequester, null, 10)
            composer.i0(o7)
        }
        q1.d0_2.f(Unit, o7 as Function2<*, *, *>, composer)
        // The sync block k1_2 is rebuilt on formatter, amount's slot of 32, the numberFormat slot,
        // locale or fieldState. q1.d0_2.f then receives amount as its first argument.
        val amountChanged: Boolean = (dirty and 0x70) == 32
        val z6: Boolean = composer.h(formatter) or amountChanged or (formatBits == 67108864) or
            composer.h(locale) or composer.f(fieldState)
        var o8: Any? = composer.L()
        if (z6 || o8 === empty) {
            val sync = k1_2(amount, formatter, numberFormat, locale, fieldState, null)
            composer.i0(sync)
            o8 = sync
        }
        q1.d0_2.f(amount, o8 as Function2<*, *, *>, composer)
    } else {
        composer.R()
    }
    // The restart lambda sets only bit 0 of changed and passes changed1 on as received.
    val scope = composer.r()
    if (scope != null) {
        scope.d =
            { restartComposer: q1.m_2, _: Int ->
                OfferListContent(
                    modifier,
                    amount,
                    onAmountChange,
                    formatter,
                    labelContent,
                    unitContent,
                    validator,
                    numberFormat,
                    locale, style,
                    focusRequester, restartComposer, (changed or 1), changed1
                )
            }
    }
}
