/*
 * Captures one Object and one boolean, together with two int bit fields, for one of five
 * composable calls, and replays the call when invoked with its two arguments. invoke switches on
 * kind and casts first to g2.q_2 for kinds 0 to 3 or to Tag otherwise. It then unboxes the second
 * argument and passes it as the last int.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.design.composables.status.ListingStatusKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.trade.open.components.IPIndicationTagKt;
import com.jalrivio.shared.domain.payments.Tag;

import kotlin.jvm.functions.Function2;

public final class AccountSettingsTagLambda implements Function2 {
    public final int kind;

    /**
     * Holds a g2.q_2 for kinds 0 to 3 and a Tag for kind 4.
     */
    public final Object first;

    public final boolean flag;

    public final int changedBits;

    public final int defaultBits;

    /**
     * Fixes kind 4, which the default branch handles; changedBits comes first here, matching the
     * argument order of recomposeListingDetailsTag.
     */
    public AccountSettingsTagLambda(int changedBits, Tag tag, boolean flag, int defaultBits) {
        this.kind = 4;
        this.changedBits = changedBits;
        this.first = tag;
        this.flag = flag;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object first = this.first;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                return AccountVerificationsContentKt.invokeVerifiedLabel((g2.q_2) first, flag, this.changedBits, this.defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 1:
                return ListingStatusKt.recomposeListingStatus((g2.q_2) first, flag, this.changedBits, this.defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 2:
                return FeedbackContentKt.recomposeFeedbackContent((g2.q_2) first, flag, this.changedBits, this.defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            case 3:
                return IPIndicationTagKt.recomposeIPIndicationTag((g2.q_2) first, flag, this.changedBits, this.defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
            default:
                // Unlike the other branches, changedBits leads and the Tag follows it.
                return ListingDetailsScreenKt.recomposeListingDetailsTag(this.changedBits, (Tag) first, flag, this.defaultBits, (q1.m_2) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Takes the kind from the caller; kinds 0 to 3 expect a g2.q_2 here and pass it, the flag and
     * then both bit fields.
     */
    public AccountSettingsTagLambda(g2.q_2 modifier, boolean flag, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
