/*
 * Replays one of three composable calls with a stored modifier and an int. The call is chosen by
 * order. Each branch returns Unit, either its own or the one the privacy wrapper returns.
 */
package com.jalrivio.android.account.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambdas taking only a modifier; {@code order} selects which call is made.
 */
public final class ChangedComposableLambda implements Function2 {
    public final int order;
    public final g2.q_2 to;
    public final int type;

    /**
     * Instances built here always take the default branch in invoke, because order is set to 2
     * whatever is passed.
     */
    public ChangedComposableLambda(final g2.q_2 to, final int order, final int type) {
        this.order = 2;
        this.to = to;
        this.type = type;
    }

    /**
     * The marker byte only tells this overload apart from the one above. Note that the argument
     * order here is type before order.
     */
    public ChangedComposableLambda(final g2.q_2 to, final int type, final int order, final byte marker) {
        this.order = order;
        this.to = to;
        this.type = type;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final int order = this.order;
        final q1.m_2 composer2 = (q1.m_2) composer;
        final Integer n = (Integer) changed;
        return switch (order) {
            default -> {
                // changed is only checked for null here. The branch passes a fixed q1.g_2.A(1) and
                // forwards type as the last argument.
                n.getClass();
                z0.a_2.b(this.to, q1.g_2.A(1), composer2, this.type);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                n.intValue();
                // type is ORed with 1 before it is handed to q1.g_2.A, so a stored type of 4
                // becomes 5 and a type of 5 stays 5.
                q0.o_2.a(this.to, composer2, q1.g_2.A(this.type | 1));
                yield Unit.INSTANCE;
            }
            // Only this branch forwards the raw changed value and leaves any flag handling to the
            // wrapper.
            case 0 -> AccountPrivacyContentKt.eliteInfoTextWrapper(this.to, this.type, composer2, n);
        };
    }
}
