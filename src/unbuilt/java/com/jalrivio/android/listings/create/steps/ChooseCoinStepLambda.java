/*
 * Builds the no-argument click handler for a country item. The country and the selection callback
 * are captured at construction. invoke hands both to either the choose-coin step or the
 * payment-method filter pill's remove handler, as chosen by classId.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt;
import com.jalrivio.shared.domain.countries.Country;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click lambda for a country item; {@code classId} selects the body that runs. */
public final class ChooseCoinStepLambda implements Function0 {
    public final Country country;
    public final int classId;
    public final Function1 onSelect;

    public ChooseCoinStepLambda(int classId, Country country, Function1 onSelect) {
        this.classId = classId;
        this.onSelect = onSelect;
        this.country = country;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 goes to the choose-coin step, and any other selector goes to the filter pill handler.
        switch (this.classId) {
            case 0:
                return ChooseCoinStepKt.invokeWithCountryRemoval(this.onSelect, this.country);
            default:
                return PaymentMethodFilterItemKt.countryFilterPillRemoveHandler(this.onSelect, this.country);
        }
    }
}
