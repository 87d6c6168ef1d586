/*
 * Forwards a three-argument call to one of two country-based content builders, each given the
 * stored Country and the three arguments. Id 0 goes to the phone verification dialing-code button,
 * and any other id goes to the extra-info country-of-birth field.
 */
package com.jalrivio.android.account.phone;

import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.shared.domain.countries.Country;

import q0.c2_2;

import q1.m_2;

import wh.n;

public final class PhoneCountryScopeLambda implements n {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    public final Country country;

    public PhoneCountryScopeLambda(Country country, int id) {
        this.id = id;
        this.country = country;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxing comes first, so a null or non-Integer third argument fails before either branch
        // runs.
        int intValue = ((Integer) changed).intValue();
        c2_2 DropdownButton = (c2_2) scope;
        m_2 need = (m_2) composer;
        switch (this.id) {
            case 0:
                return PhoneVerificationScreenKt.dialingCodeButtonContent(this.country, DropdownButton, need, intValue);
            default:
                return NeedExtraInfoScreenKt.countryOfBirthContent(this.country, DropdownButton, need, intValue);
        }
    }
}
