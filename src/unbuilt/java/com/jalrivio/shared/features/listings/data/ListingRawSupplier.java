/*
 * Supplies serializer-related objects for the raw listing, fees, tag and details data types on
 * demand. It is a Kotlin no-argument function whose selector picks which static accessor to call,
 * so the call is put off until invoke runs.
 */
package com.jalrivio.shared.features.listings.data;

import kotlin.jvm.functions.Function0;

public final class ListingRawSupplier implements Function0 {
    public final int classId;

    public ListingRawSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached here, so each invoke calls the accessor again. Any selector other than
        // 0 to 9 returns the trade listing details result.
        switch (this.classId) {
            case 0:
                return EditListingRaw.firstChildSerializer();
            case 1:
                return EditListingRaw.secondChildSerializer();
            case 2:
                return FeesRaw.childSerializers();
            case 3:
                return ListingRaw.childSerializers();
            case 4:
                return ListingsRaw.firstChildSerializer();
            case 5:
                return ListingsRaw.secondChildSerializer();
            case 6:
                return MyListingRaw.getChildSerializers();
            case 7:
                return MyListingsRaw.childSerializer();
            case 8:
                return TagRaw.childSerializers();
            case 9:
                return TagsRaw.listSerializer();
            default:
                return TradeListingDetailsRaw.childSerializers();
        }
    }
}
