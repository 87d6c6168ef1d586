/*
 * Projects one object to a single derived value for listing work: a payment method to its id, a
 * country to its ISO code for update or create calls, or a tag to its id.
 */
package com.jalrivio.shared.features.listings.data;

import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.payments.PaymentMethod;

import kotlin.jvm.functions.Function1;

public final class ListingsMapper implements Function1 {
    public final int classId;

    public ListingsMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any selector other than 0, 1 or 2 is treated as the tag case, so the argument must then
        // be a TagRaw.
        switch (this.classId) {
            case 0:
                return ListingsRepository$getListings$2.idOfPaymentMethod((PaymentMethod) obj);
            case 1:
                return ListingsApi.updateCountryIsoCode((Country) obj);
            case 2:
                return ListingsApi.createCountryIsoCode((Country) obj);
            default:
                return ListingsDatabaseClient.tagIdOf((TagRaw) obj);
        }
    }
}
