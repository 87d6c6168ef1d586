/*
 * Two-argument callable that passes its stored user, the first argument cast to m_2 and the
 * unboxed second argument to one of two AffiliatesUsersScreenKt functions chosen by kind.
 */
package com.jalrivio.android.account.affiliates;

import com.jalrivio.shared.domain.account.NewAccountAffiliateUser;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class AffiliateUserContent implements Function2 {
    public final int kind;
    public final NewAccountAffiliateUser user;

    public AffiliateUserContent(NewAccountAffiliateUser newAccountAffiliateUser, int i) {
        this.kind = i;
        this.user = newAccountAffiliateUser;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        // Kind 0 calls renderUserTitle; every other value, such as 1 or -1, calls
        // renderUserRewards.
        switch (i) {
            case 0:
                return AffiliatesUsersScreenKt.renderUserTitle(this.user, composer, intValue);
            default:
                return AffiliatesUsersScreenKt.renderUserRewards(this.user, composer, intValue);
        }
    }
}
