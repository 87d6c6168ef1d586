/*
 * Defers one of two composable calls, reusing the same loosely typed fields for both. The
 * OffersFilterState constructor sets kind 0 and stores callbacks for the offers filter controls;
 * the Long constructor sets kind 1 and stores the inputs for `l1_2.a`. `invoke` casts each Object
 * field back to the type its kind stored, so a field must be read only under the kind whose
 * constructor filled it.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.shared.features.listings.ui.offers.OffersFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import l2.v_2;

import app.ui.compose.e8_2;
import app.ui.compose.l1_2;
import app.ui.compose.n1_2;
import app.ui.compose.w1_2;

import app.ui.x;

import q1.g_2;
import q1.m_2;

public final class OffersFilterBarLambda implements Function2 {
    public final Object filterState;
    public final int kind;
    public final Object onFilterChange;
    public final Object onCountryChange;
    public final Object onDismiss;
    public final Object onPaymentChange;
    public final Object onSortChange;
    /**
     * The only field typed directly as Function1. It holds `onSearchQueryChange` under kind 0 and
     * `onValueChange` under kind 1.
     */
    public final Function1 onStateChange;
    public final Object onTypeChange;

    /**
     * The fields keep their filter-bar names but hold other data: `range` goes into
     * `onCountryChange`, `rules` into `onSortChange` and `appearance` into `onFilterChange`. They
     * are only meaningful when read through the kind 1 branch.
     */
    public OffersFilterBarLambda(Long value, Function1 onValueChange, x model, IntRange range, w1_2 options, e8_2 rules, n1_2 appearance, v_2 extra, int flags) {
        this.kind = 1;
        this.filterState = value;
        this.onStateChange = onValueChange;
        this.onTypeChange = model;
        this.onCountryChange = range;
        this.onPaymentChange = options;
        this.onSortChange = rules;
        this.onFilterChange = appearance;
        this.onDismiss = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Only `onDismiss` is cast to Function0, because the kind 0 constructor stored
                // `onApplyPrices` there; the other callback fields are cast to Function1.
                return OffersFiltersBarKt.renderFilterControls((OffersFilterState) this.filterState, this.onStateChange, (Function1) this.onTypeChange, (Function1) this.onCountryChange, (Function1) this.onPaymentChange, (Function0) this.onDismiss, (Function1) this.onSortChange, (Function1) this.onFilterChange, (m_2) first, ((Integer) second).intValue());
            default:
                m_2 composer = (m_2) first;
                // The int passed on comes from `g_2.A(1)`, not from the second call argument,
                // which this branch never reads.
                int gap = g_2.A(1);
                l1_2.a((Long) this.filterState, this.onStateChange, (x) this.onTypeChange, (IntRange) this.onCountryChange, (w1_2) this.onPaymentChange, (e8_2) this.onSortChange, (n1_2) this.onFilterChange, (v_2) this.onDismiss, composer, gap);
                // This branch returns Unit itself rather than any result from `l1_2.a`.
                return Unit.INSTANCE;
        }
    }

    /**
     * Here `onQueryBlur` becomes `onTypeChange`, `onClearSearchQuery` becomes `onCountryChange`,
     * and `onResetFilter` becomes `onFilterChange`. `renderFilterControls` receives them in the
     * order shown in `invoke`.
     */
    public OffersFilterBarLambda(OffersFilterState filterState, Function1 onSearchQueryChange, Function1 onQueryBlur, Function1 onClearSearchQuery, Function1 onClearFilters, Function0 onApplyPrices, Function1 onApplyDate, Function1 onResetFilter) {
        this.kind = 0;
        this.filterState = filterState;
        this.onStateChange = onSearchQueryChange;
        this.onTypeChange = onQueryBlur;
        this.onCountryChange = onClearSearchQuery;
        this.onPaymentChange = onClearFilters;
        this.onDismiss = onApplyPrices;
        this.onSortChange = onApplyDate;
        this.onFilterChange = onResetFilter;
    }
}
