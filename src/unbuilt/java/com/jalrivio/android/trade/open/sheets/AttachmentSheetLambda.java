/*
 * Backs three zero-argument calls with five Object fields whose meaning depends on which
 * constructor filled them. Kind 0 hands a Context, two g.m_2 values and two b1_2 values to the
 * attachment option click handler. Kind 1 reads text from a b1_2 holder and turns it into a
 * formatted string. Kind 2 builds a new l3_2 from two Longs, an IntRange, an e8_2 and a Locale.
 */
package com.jalrivio.android.trade.open.sheets;

import android.content.Context;

import g.m_2;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import app.ui.compose.e8_2;
import app.ui.compose.l3_2;
import app.ui.compose.m1_2;

import app.ui.e0_2;
import app.ui.x;

import q1.b1_2;
import q1.g_2;

public final class AttachmentSheetLambda implements Function0 {
    // selects the lambda body run by invoke
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The casts follow the kind 0 constructor: resources holds the second g.m_2 and
                // locale holds the second b1_2.
                return AttachmentSheetKt.onAttachmentOptionClick((Context) this.context, (m_2) this.formatter, (b1_2) this.state, (m_2) this.resources, (b1_2) this.locale);
            case 1:
                b1_2 mutableState = (b1_2) this.state;
                // Reads the a.e text of the holder's current value. If its length is 0, the result
                // wraps an empty string and the formatter is never touched. Otherwise the text
                // goes through x.j with the e0_2's c and the Locale, then through the m1_2's a
                // with the same Locale. For example, an empty text yields g_2.q("").
                return g_2.q(((w3.x) mutableState.getValue()).a.e.length() > 0 ? ((m1_2) this.context).a(((x) this.formatter).j(((w3.x) mutableState.getValue()).a.e, ((e0_2) this.resources).c, (Locale) this.locale), (Locale) this.locale) : "");
            default:
                // Each call builds a fresh l3_2, with 0 as its fourth argument.
                return new l3_2((Long) this.context, (Long) this.formatter, (IntRange) this.resources, 0, (e8_2) this.state, (Locale) this.locale);
        }
    }

    public AttachmentSheetLambda(Context context, m_2 launcher, b1_2 mutableState, m_2 otherLauncher, b1_2 otherState) {
        this.kind = 0;
        this.context = context;
        this.formatter = launcher;
        this.state = mutableState;
        this.resources = otherLauncher;
        this.locale = otherState;
    }

    /**
     * Stores the Locale in locale and the b1_2 holder in state. invoke reads the holder through
     * getValue, so each call sees the holder's latest value.
     */
    public AttachmentSheetLambda(m1_2 textFormatter, x xVar, e0_2 formatOptions, Locale locale, b1_2 mutableState) {
        this.kind = 1;
        this.context = textFormatter;
        this.formatter = xVar;
        this.resources = formatOptions;
        this.locale = locale;
        this.state = mutableState;
    }

    public AttachmentSheetLambda(Long l, Long l2, IntRange intRange, e8_2 settings, Locale locale) {
        this.kind = 2;
        this.context = l;
        this.formatter = l2;
        this.resources = intRange;
        this.state = settings;
        this.locale = locale;
    }

    public final Object context;
    public final Object formatter;
    public final Object resources;
    public final Object state;
    public final Object locale;
}
