/*
 * Acts as the restart function for four composables that take only a modifier: the login
 * announcement, the login text divider, the feedback content and the empty-transactions view. The
 * captured modifier and two int flags are passed, with the composer and Integer from invoke, to
 * the variant's target.
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;

import g2.q_2;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class LoginComposableRenderer implements Function2 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final q_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * n is stored as changed, n2 as defaults and n3 as variant; variant 3 or any value outside 0
     * to 2 selects the empty-transactions target.
     */
    public LoginComposableRenderer(q_2 modifier, int n, int n2, int n3) {
        this.variant = n3;
        this.modifier = modifier;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        m_2 composer = (m_2)object;
        // Both casts and the unboxing run before the switch, so a wrong argument type or a null
        // Integer fails for every variant alike.
        int value = ((Integer)object2).intValue();
        switch (variant) {
            case 0:
                return LoginScreenKt.announcementRecompose$lambda$4(this.modifier, this.changed, this.defaults, composer, value);
            case 1:
                return LoginScreenKt.dividerWithTextRecompose$lambda$9(this.modifier, this.changed, this.defaults, composer, value);
            case 2:
                return FeedbackContentKt.importedContent$lambda$2(this.modifier, this.changed, this.defaults, composer, value);
            default:
                return TransactionItemKt.renderEmptyTransactions$lambda$37(this.modifier, this.changed, this.defaults, composer, value);
        }
    }
}
