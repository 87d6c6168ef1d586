/*
 * Captures everything needed to draw a filter bar and defers drawing until `invoke` receives an
 * `m_2` and an int. Two constructors fill the same fields: the first sets kind 0 with an
 * OffersFilterState for the offers bar, and the second sets kind 1 with a TradesContract.State for
 * the trades bar. `filterState`, `onSelectPrimary` and `onSelectSecondary` are cast back in
 * `invoke` to whatever their kind stored, so each must be read only under the matching kind.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.shared.features.listings.ui.offers.OffersFilterState;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;

import g2.q_2;

import gh.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class OffersFilterBarContentLambda implements Function2 {
    /**
     * Passed first to either bar renderer; both constructors receive it as their `modifier`
     * parameter.
     */
    public final q_2 navController;
    public final Function1 onQueryChange;
    public final Function1 onApply;
    public final Function0 onClear;
    public final Function1 onTypeChange;
    public final Function1 onStateChange;
    public final Function1 onSortChange;
    public final Function1 onRefresh;
    /**
     * Holds a Function1 under kind 0 and a Function0 under kind 1. `invoke` casts it to match, so
     * reading it under the other kind throws ClassCastException.
     */
    public final g_2 onSelectPrimary;
    public final g_2 onSelectSecondary;
    /**
     * The three ints pass through unchanged as the renderers' last arguments before the `m_2` and
     * int pair.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    /**
     * An OffersFilterState under kind 0 or a TradesContract.State under kind 1, cast in the
     * matching branch.
     */
    public final Object filterState;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The two renderers take arguments in different orders. The offers bar gets the
                // two selection callbacks last, after `onApply`. The trades bar gets
                // `onSelectPrimary` right after `onClear` and `onSelectSecondary` after
                // `onSortChange`.
                return OffersFiltersBarKt.renderOffersFiltersBar(this.navController, (OffersFilterState) this.filterState, this.onQueryChange, this.onClear, this.onTypeChange, this.onStateChange, this.onSortChange, this.onRefresh, this.onApply, (Function1) this.onSelectPrimary, (Function1) this.onSelectSecondary, this.flagsA, this.flagsB, this.flagsC, (m_2) first, ((Integer) second).intValue());
            default:
                return TradesFilterBarKt.tradesFilterBar(this.navController, (TradesContract.State) this.filterState, this.onQueryChange, this.onClear, (Function0) this.onSelectPrimary, this.onTypeChange, this.onStateChange, this.onSortChange, (Function0) this.onSelectSecondary, this.onRefresh, this.onApply, this.flagsA, this.flagsB, this.flagsC, (m_2) first, ((Integer) second).intValue());
        }
    }

    /**
     * Parameter and field names do not line up here: `onApplyDate` is stored as `onRefresh`,
     * `onResetFilter` as `onApply`, and the country and price callbacks as `onSelectPrimary` and
     * `onSelectSecondary`. The renderer receives them in the field order shown in `invoke`.
     */
    public OffersFilterBarContentLambda(q_2 modifier, OffersFilterState offersFilterState, Function1 onSearchQueryChanged, Function0 onClearSearchQuery, Function1 onOfferTypeChange, Function1 onOfferStateChange, Function1 onApplySortFilter, Function1 onApplyDate, Function1 onResetFilter, Function1 onApplyCountryFilter, Function1 onApplyPriceFilter, int flagsA, int flagsB, int flagsC) {
        this.kind = 0;
        this.navController = modifier;
        this.filterState = offersFilterState;
        this.onQueryChange = onSearchQueryChanged;
        this.onClear = onClearSearchQuery;
        this.onTypeChange = onOfferTypeChange;
        this.onStateChange = onOfferStateChange;
        this.onSortChange = onApplySortFilter;
        this.onRefresh = onApplyDate;
        this.onApply = onResetFilter;
        this.onSelectPrimary = onApplyCountryFilter;
        this.onSelectSecondary = onApplyPriceFilter;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * Each parameter goes to the field of the same name, and kind 1 routes `invoke` to the trades
     * filter bar.
     */
    public OffersFilterBarContentLambda(q_2 modifier, TradesContract.State state, Function1 onSearchQueryChanged, Function0 onClearSearchQuery, Function0 onSelectPrimary, Function1 onTypeChange, Function1 onStateChange, Function1 onSortChange, Function0 onSelectSecondary, Function1 onRefresh, Function1 onApply, int flagsA, int flagsB, int flagsC) {
        this.kind = 1;
        this.navController = modifier;
        this.filterState = state;
        this.onQueryChange = onSearchQueryChanged;
        this.onClear = onClearSearchQuery;
        this.onSelectPrimary = onSelectPrimary;
        this.onTypeChange = onTypeChange;
        this.onStateChange = onStateChange;
        this.onSortChange = onSortChange;
        this.onSelectSecondary = onSelectSecondary;
        this.onRefresh = onRefresh;
        this.onApply = onApply;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }
}
