/*
 * Replays one of six composable calls from a single stored argument set. Each constructor fixes
 * id, except the last one, which takes id from its caller. Each constructor fills the shared
 * Object slots (to, firstValue, secondValue, thirdValue) with different types. invoke casts them
 * back according to id, so an instance must only ever be invoked with the id its constructor
 * chose. values and defaults are passed through to every target. Only branches 3 and 4 derive new
 * flags, from values.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositDetails;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositTokenType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.o0_2;
import app.ui.compose.p0_2;

import n2.b1_2;

import q0.t1_2;

/**
 * Composable restart lambdas with a modifier, a flag and a callback; {@code id} selects which call is made.
 */
public final class ScreenComposableLambda implements Function2 {
    /**
     * Selects the invoke branch: 0 to 4 by their own case, any other value by the default branch.
     */
    public final int id;
    public final g2.q_2 arg;
    public final Object firstValue;
    public final Object secondValue;
    /**
     * to and the three value slots are untyped because their meaning depends on id. For example,
     * to is a Function0 for ids 0 and 2, a String for ids 1 and 5, and a b1_2 for ids 3 and 4.
     */
    public final Object thirdValue;
    public final boolean enabled;
    public final Function0 from;
    public final Object to;
    /**
     * values and defaults are handed to the target unchanged, except in branches 3 and 4. There,
     * values is ORed with 1 and passed through q1.g_2.A, and the raw changed argument is not
     * forwarded.
     */
    public final int values;
    public final int defaults;

    /**
     * Builds id 2. Branch 2 reads the slots back in a different order: crypto, exist and type come
     * first, then enabled, then from, with to last.
     */
    public ScreenComposableLambda(final g2.q_2 arg, final Crypto crypto, final DepositDetails.Exist exist,
            final DepositTokenType type, final boolean enabled, final Function0 from, final Function0 to,
            final int values, final int defaults) {
        this.id = 2;
        this.arg = arg;
        this.firstValue = crypto;
        this.secondValue = exist;
        this.thirdValue = type;
        this.enabled = enabled;
        this.from = from;
        this.to = to;
        this.values = values;
        this.defaults = defaults;
    }

    /**
     * Builds id 1. thirdValue holds a Function1 here and is cast back to Function1 in branch 1.
     * to, firstValue and secondValue hold the three strings.
     */
    public ScreenComposableLambda(final g2.q_2 arg, final String to, final String firstValue, final boolean enabled,
            final String secondValue, final Function0 from, final Function1 thirdValue, final int values,
            final int defaults) {
        this.id = 1;
        this.arg = arg;
        this.to = to;
        this.firstValue = firstValue;
        this.enabled = enabled;
        this.secondValue = secondValue;
        this.from = from;
        this.thirdValue = thirdValue;
        this.values = values;
        this.defaults = defaults;
    }

    /**
     * Builds id 5, which the default branch handles. secondValue holds the Country and thirdValue
     * the nullable Boolean flag.
     */
    public ScreenComposableLambda(final g2.q_2 arg, final String to, final String firstValue, final boolean enabled,
            final Function0 from, final Country country, final Boolean thirdValue, final int values,
            final int defaults) {
        this.id = 5;
        this.arg = arg;
        this.to = to;
        this.firstValue = firstValue;
        this.enabled = enabled;
        this.from = from;
        this.secondValue = country;
        this.thirdValue = thirdValue;
        this.values = values;
        this.defaults = defaults;
    }

    /**
     * Builds id 0. All five callbacks are Function0 and are cast back in constructor order.
     */
    public ScreenComposableLambda(final g2.q_2 arg, final boolean enabled, final Function0 from, final Function0 to,
            final Function0 firstValue, final Function0 secondValue, final Function0 thirdValue, final int values,
            final int defaults) {
        this.id = 0;
        this.arg = arg;
        this.enabled = enabled;
        this.from = from;
        this.to = to;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.values = values;
        this.defaults = defaults;
    }

    /**
     * Takes id from the caller. With id 3 the slots are read as state, colors, insets and content.
     * With id 4 they are read as state, colors, shapes and label, so each slot must hold the type
     * that branch casts to.
     */
    public ScreenComposableLambda(final Function0 from, final g2.q_2 arg, final boolean enabled, final b1_2 to,
            final Object firstValue, final Object secondValue, final wh.n thirdValue, final int values,
            final int defaults, final int id) {
        this.id = id;
        this.from = from;
        this.arg = arg;
        this.enabled = enabled;
        this.to = to;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.values = values;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    // Branches 0, 1, 2 and the default unbox changed and forward it as the last
                    // argument, after composer.
                    final int changedFlags = (Integer) changed;
                    return AccountSecurityContentKt.updateExtraVerificationActionsDropDown(this.arg, this.enabled,
                            this.from, (Function0) this.to, (Function0) this.firstValue, (Function0) this.secondValue,
                            (Function0) this.thirdValue, this.values, this.defaults, composer2, changedFlags);
                }
            case 1:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return PaymentMethodsPickerContentKt.paymentMethodsPickerItemWrapper(this.arg, (String) this.to,
                            (String) this.firstValue, this.enabled, (String) this.secondValue, this.from,
                            (Function1) this.thirdValue, this.values, this.defaults, composer2, changedFlags);
                }
            case 2:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    return DepositScreenKt.invokeDepositDetailsContent(this.arg, (Crypto) this.firstValue,
                            (DepositDetails.Exist) this.secondValue, (DepositTokenType) this.thirdValue, this.enabled,
                            this.from, (Function0) this.to, this.values, this.defaults, composer2, changedFlags);
                }
            case 3:
                {
                    final b1_2 state = (b1_2) this.to;
                    final n1.e0_2 colors = (n1.e0_2) this.firstValue;
                    final t1_2 insets = (t1_2) this.secondValue;
                    final wh.n content = (wh.n) this.thirdValue;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    ((Integer) changed).getClass();
                    // For example, values of 6 gives q1.g_2.A(7), while defaults is passed
                    // unchanged as the last argument after the flags.
                    final int changedFlags = q1.g_2.A(this.values | 1);
                    n1.y.q(this.from, this.arg, this.enabled, state, colors, insets, content, composer2, changedFlags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    final b1_2 state = (b1_2) this.to;
                    final o0_2 colors = (o0_2) this.firstValue;
                    final p0_2 shapes = (p0_2) this.secondValue;
                    final a2.l_2 label = (a2.l_2) this.thirdValue;
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    ((Integer) changed).getClass();
                    // This is derived the same way as branch 3: values is ORed with 1, so bit 0 is
                    // always set before the call.
                    final int changedFlags = q1.g_2.A(this.values | 1);
                    n1.y.d(this.from, this.arg, this.enabled, state, colors, shapes, label, composer2, changedFlags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final q1.m_2 composer2 = (q1.m_2) composer;
                    final int changedFlags = (Integer) changed;
                    // Ids 5 and any unlisted value land here, and the stored slots are cast to the
                    // section-item types. An instance built for another id would fail here with a
                    // ClassCastException.
                    return OpenTradeDetailsContentKt.sectionItemAt(this.arg, (String) this.to,
                            (String) this.firstValue, this.enabled, this.from, (Country) this.secondValue,
                            (Boolean) this.thirdValue, this.values, this.defaults, composer2, changedFlags);
                }
        }
    }
}
