/*
 * Supplies drop-down menu content with three argument slots for either the extra-verification
 * actions or the withdraw-info actions. id picks which one. The three stored Function0 callbacks
 * are passed in constructor order, followed by the box scope, composer and int received in invoke.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import kotlin.jvm.functions.Function0;

/**
 * Drop-down content lambdas built from three callbacks; {@code id} selects which content is shown.
 */
public final class TripleCallbackLambda implements wh.n {
    public final int id;
    public final Function0 value;
    public final Function0 values;
    public final Function0 state;

    public TripleCallbackLambda(final Function0 value, final Function0 values, final Function0 state, final int id) {
        this.id = id;
        this.value = value;
        this.values = values;
        this.state = state;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object integer) {
        final int id = this.id;
        final q0.x boxScope2 = (q0.x) boxScope;
        final q1.m_2 composer2 = (q1.m_2) composer;
        // The third argument is unboxed and forwarded as is. A null here throws a
        // NullPointerException before either content is built.
        final int intValue = (Integer) integer;
        return switch (id) {
            // Every id except 0 shows the withdraw-info actions, so 1 and -1 behave the same.
            default -> WithdrawInfoContentKt.withdrawInfoActionsContent(this.value, this.values, this.state,
                    boxScope2, composer2, intValue);
            case 0 -> AccountSecurityContentKt.extraVerificationActionsDropDownContent(this.value, this.values,
                    this.state, boxScope2, composer2, intValue);
        };
    }
}
