/*
 * Zero-argument callable that, when invoked, passes its stored callback and leaderboard to one of
 * three AffiliateLeaderboardScreenKt functions chosen by an integer fixed at construction.
 */
package com.jalrivio.android.account.affiliates;

import com.jalrivio.shared.domain.account.AffiliateLeaderboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AffiliateLeaderboardThunk implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final AffiliateLeaderboard leaderboard;

    public AffiliateLeaderboardThunk(Function1 function1, AffiliateLeaderboard affiliateLeaderboard, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.leaderboard = affiliateLeaderboard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0 or 1, negative values included, reaches the default branch, so
        // kinds 2 and 7 both call openTraderProfileFromBadge.
        switch (this.kind) {
            case 0:
                return AffiliateLeaderboardScreenKt.openTraderProfile(this.onSelect, this.leaderboard);
            case 1:
                return AffiliateLeaderboardScreenKt.openTraderProfileFromRow(this.onSelect, this.leaderboard);
            default:
                return AffiliateLeaderboardScreenKt.openTraderProfileFromBadge(this.onSelect, this.leaderboard);
        }
    }
}
