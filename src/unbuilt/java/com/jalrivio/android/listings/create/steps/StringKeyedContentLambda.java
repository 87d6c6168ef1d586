/*
 * Wraps a single String so that one of seven label renderers can be invoked later with two
 * arguments. invoke casts the first argument to m_2 and unboxes the second as an Integer. It then
 * forwards both, after the stored label, to the renderer picked by kind.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.offers.OffersFiltersBarKt;
import com.jalrivio.android.pickers.PaymentMethodsPickerContentKt;
import com.jalrivio.android.pickers.PickerKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class StringKeyedContentLambda implements Function2 {

    // Selects which composable body invoke() renders with the label
    public final int kind;
    public final String label;

    public StringKeyedContentLambda(final String label, final int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int n = this.kind;
        final m_2 composer = (m_2) obj;
        // Both casts run before the switch, so an argument of the wrong type fails whatever kind
        // is set.
        final int intValue = ((Integer) obj2).intValue();
        switch (n) {
            // Any kind outside 0 to 5, including negative values, falls to
            // PickerKt.renderPickerLabel.
            default:
                return PickerKt.renderPickerLabel(label, composer, intValue);
            case 0:
                // Kinds 0 to 2 route to the price and rate step's trailing-text renderers; kinds 3
                // to 5 each go to a different screen's label renderer.
                return PriceRateStepKt.renderPaymentWindowTrailingText(this.label, composer, intValue);
            case 1:
                return PriceRateStepKt.renderRateTrailingText(this.label, composer, intValue);
            case 2:
                return PriceRateStepKt.renderMaxAmountTrailingText(this.label, composer, intValue);
            case 3:
                return ListingDetailsScreenKt.listingDetailsLabel(this.label, composer, intValue);
            case 4:
                return OffersFiltersBarKt.renderTabLabel(this.label, composer, intValue);
            case 5:
                return PaymentMethodsPickerContentKt.renderMethodLabel(this.label, composer, intValue);
        }
    }
}
