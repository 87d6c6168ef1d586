/*
 * Replays one of six composable calls picked by kind. Each constructor fixes kind and stores its
 * arguments in shared Object slots (enabled, extra, from, property). invoke casts these back to
 * the types that branch expects. action, values, text and to are passed to every target. Kinds 0
 * to 3 forward the raw changed flags. Kinds 4 and 5 unbox changed only as a null check and build
 * their own flags.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.design.composables.PinKeyboardExtraButton;
import com.jalrivio.android.design.composables.PinKeyboardKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.pickers.PickerKt;
import com.jalrivio.shared.domain.listings.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.n4_2;

import n2.b1_2;

import r3.m0_2;

/**
 * Several composable restart lambdas merged into one class; {@code kind} selects which call is made.
 */
public final class SettingsComposableLambda implements Function2 {
    /**
     * Set by each constructor to a fixed value from 0 to 5. Kind 5 is served by the default
     * branch.
     */
    public final int kind;
    public final g2.q_2 action;
    /**
     * The Object slots change meaning per kind. For example, enabled is a String for kind 3, an
     * n4_2 for kind 4, an m0_2 for kind 5 and a Function0 otherwise.
     */
    public final Object enabled;
    public final Object extra;
    public final Object from;
    public final Object property;
    /**
     * For kinds 0 to 3 and 5, text and to are passed as ordinary trailing arguments. For kind 4,
     * text seeds the changed flags and to is passed last.
     */
    public final int text;
    public final int to;
    public final boolean values;

    /**
     * Kind 3: enabled holds the picker title string, and from and property hold the two wh.n
     * content lambdas.
     */
    public SettingsComposableLambda(g2.q_2 action, String enabled, boolean values, Function0 extra, wh.n from,
            wh.n property, int text, int to) {
        this.kind = 3;
        this.action = action;
        this.enabled = enabled;
        this.values = values;
        this.extra = extra;
        this.from = from;
        this.property = property;
        this.text = text;
        this.to = to;
    }

    /**
     * Kind 2: property holds the Offer, and extra, enabled and from are the three drop-down
     * callbacks.
     */
    public SettingsComposableLambda(g2.q_2 action, boolean values, Offer property, Function0 extra,
            Function0 enabled, Function0 from, int text, int to) {
        this.kind = 2;
        this.action = action;
        this.values = values;
        this.property = property;
        this.extra = extra;
        this.enabled = enabled;
        this.from = from;
        this.text = text;
        this.to = to;
    }

    /**
     * Kind 1: from holds the extra keyboard button and property the Function1 key handler.
     */
    public SettingsComposableLambda(g2.q_2 action, boolean values, PinKeyboardExtraButton from, Function1 property,
            Function0 extra, Function0 enabled, int text, int to) {
        this.kind = 1;
        this.action = action;
        this.values = values;
        this.from = from;
        this.property = property;
        this.extra = extra;
        this.enabled = enabled;
        this.text = text;
        this.to = to;
    }

    /**
     * Kind 0: all four slots hold Function0 callbacks, read back in constructor order.
     */
    public SettingsComposableLambda(g2.q_2 action, boolean values, Function0 extra, Function0 enabled,
            Function0 from, Function0 property, int text, int to) {
        this.kind = 0;
        this.action = action;
        this.values = values;
        this.extra = extra;
        this.enabled = enabled;
        this.from = from;
        this.property = property;
        this.text = text;
        this.to = to;
    }

    /**
     * Kind 4: extra is the Function0 that branch 4 passes first to n1.y.h, ahead of action.
     */
    public SettingsComposableLambda(Function0 extra, g2.q_2 action, boolean values, n4_2 enabled, b1_2 from,
            Function2 property, int text, int to) {
        this.kind = 4;
        this.extra = extra;
        this.action = action;
        this.values = values;
        this.enabled = enabled;
        this.from = from;
        this.property = property;
        this.text = text;
        this.to = to;
    }

    /**
     * Kind 5: extra holds an r3.g_2 and enabled an m0_2. text and to are both passed to z0.q_2.c
     * as plain ints.
     */
    public SettingsComposableLambda(r3.g_2 extra, g2.q_2 action, m0_2 enabled, boolean values, int text, int to,
            Function1 from, Function1 property, int unusedFlags) {
        this.kind = 5;
        this.extra = extra;
        this.action = action;
        this.enabled = enabled;
        this.values = values;
        this.text = text;
        this.to = to;
        this.from = from;
        this.property = property;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    final Function0 extra = (Function0) this.extra;
                    final Function0 enabled = (Function0) this.enabled;
                    final Function0 function0 = (Function0) this.from;
                    final Function0 function1 = (Function0) this.property;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    // Kinds 0 to 3 unbox changed and pass it after composer. A null changed fails
                    // here with a NullPointerException.
                    final int changedFlags = (Integer) changed;
                    return AccountDetailsContentKt.appThemeDropdownMenuWrapper(action, values, extra, enabled,
                            function0, function1, text, to, composer2, changedFlags);
                }
            case 1:
                {
                    final PinKeyboardExtraButton pinKeyboardExtraButton = (PinKeyboardExtraButton) this.from;
                    final Function1 function = (Function1) this.property;
                    final Function0 extra = (Function0) this.extra;
                    final Function0 enabled = (Function0) this.enabled;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return PinKeyboardKt.pinKeyboard(action, values, pinKeyboardExtraButton, function, extra, enabled,
                            text, to, composer2, changedFlags);
                }
            case 2:
                {
                    final Offer offer = (Offer) this.property;
                    final Function0 extra = (Function0) this.extra;
                    final Function0 enabled = (Function0) this.enabled;
                    final Function0 function = (Function0) this.from;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return OfferItemKt.offerActionsDropDownWrapper(action, values, offer, extra, enabled, function,
                            text, to, composer2, changedFlags);
                }
            case 3:
                {
                    final String str = (String) this.enabled;
                    final Function0 extra = (Function0) this.extra;
                    final wh.n function = (wh.n) this.from;
                    final wh.n function1 = (wh.n) this.property;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return PickerKt.pickerWrapper(action, str, values, extra, function, function1, text, to,
                            composer2, changedFlags);
                }
            case 4:
                {
                    final Function0 extra = (Function0) this.extra;
                    final n4_2 enabled = (n4_2) this.enabled;
                    final b1_2 state = (b1_2) this.from;
                    final Function2 function = (Function2) this.property;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    ((Integer) changed).getClass();
                    // text is ORed with 1 before q1.g_2.A, so a text of 2 becomes 3, and to is
                    // passed after the flags.
                    final int changedFlags = q1.g_2.A(text | 1);
                    n1.y.h(extra, action, values, enabled, state, function, composer2, changedFlags, to);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final r3.g_2 extra = (r3.g_2) this.extra;
                    final m0_2 enabled = (m0_2) this.enabled;
                    final Function1 function = (Function1) this.from;
                    final Function1 function1 = (Function1) this.property;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    ((Integer) changed).getClass();
                    // The flags are a constant q1.g_2.A(1) for this branch, whatever changed held.
                    final int changedFlags = q1.g_2.A(1);
                    z0.q_2.c(extra, action, enabled, values, text, to, function, function1, composer2, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
