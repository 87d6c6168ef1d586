/*
 * Captures one int and, given three call arguments, renders a row or a tab in the pin keyboard,
 * offers filter bar, statistics, trades filter bar or deposit screen. The captured int is passed
 * first to every target. The first call argument is cast to c2_2 for the rows and to r9 for the
 * tabs.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import com.jalrivio.android.listings.offers.OffersFiltersBarKt;
import com.jalrivio.android.profile.profile.content.StatisticsContentKt;
import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;

import app.ui.compose.r9;

import q0.c2_2;

/** Three-argument composable lambdas that capture a selected option, selected by {@link #classId}. */
public final class FilterBarFunction3 implements wh.n {
    /**
     * Passed unchanged to every target; its meaning depends on the branch that receives it.
     */
    public final int $selectedOption;
    /**
     * 0 selects the pin keyboard row, 1 the offers tab, 2 the statistics row and 3 the trades tab;
     * any other value renders the deposit tab.
     */
    public final int classId;

    /**
     * The captured int comes first and the case number second, the reverse of the order in which
     * the fields are assigned.
     */
    public FilterBarFunction3(int selectedOption, int i) {
        this.classId = i;
        this.$selectedOption = selectedOption;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.classId) {
            case 0:
                return PinKeyboardKt.pinKeyboardRow(this.$selectedOption, (c2_2) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return OffersFiltersBarKt.offersFilterTab(this.$selectedOption, (r9) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return StatisticsContentKt.statisticsRow(this.$selectedOption, (c2_2) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return TradesFilterBarKt.tradesFilterTab(this.$selectedOption, (r9) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return DepositScreenKt.depositTab(this.$selectedOption, (r9) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
