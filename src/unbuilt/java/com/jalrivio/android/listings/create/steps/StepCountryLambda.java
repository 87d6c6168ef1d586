/*
 * Holds the arguments of one of two country-item composables: the country, its selection callback
 * and the composable's flag bits. invoke adds the composer and the unboxed changed value. It then
 * calls either the choose-coin step's country block or the payment-method filter's country pill,
 * as chosen by classId.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.listings.listings.PaymentMethodFilterItemKt;
import com.jalrivio.shared.domain.countries.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

/** Composable recompose lambda for a country item; {@code classId} selects the body that runs. */
public final class StepCountryLambda implements Function2 {
    public final int classId;
    public final Country country;
    public final Function1 onSelect;
    /**
     * Flag bits from the original call, passed through untouched.
     */
    public final int flags;

    public StepCountryLambda(Country country, Function1 onSelect, int flags, int classId) {
        this.classId = classId;
        this.country = country;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit result;
        // 0 updates the choose-coin country block, and any other selector renders the filter pill.
        switch (this.classId) {
            case 0:
                result = ChooseCoinStepKt.updateBlockCountry(this.country, this.onSelect, this.flags, (m_2) composer, ((Integer) changed).intValue());
                break;
            default:
                result = PaymentMethodFilterItemKt.countryFilterPillComposable(this.country, this.onSelect, this.flags, (m_2) composer, ((Integer) changed).intValue());
                break;
        }
        return result;
    }
}
