/*
 * Stateless two-argument function that, by kind, forwards to one of thirty static render or
 * preview functions on listing ComposableSingletons classes. Unlike the callbacks in
 * ListingFunction1, every target shares one signature. The first argument is cast to m_2 and the
 * second is unboxed from an Integer before the switch, so these casts run, and can fail, whatever
 * the kind. Nothing is captured, so two instances with the same kind behave the same way.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.android.listings.listings.ComposableSingletons$ListingFiltersBarKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingItemKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingsScreenKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$PaymentMethodFilterItemKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingFunction2 implements Function2 {

    // Selects which composable body invoke() renders
    public final int kind;

    /**
     * No range check is done; values outside 0 to 28 are accepted and reach the default branch.
     */
    public ListingFunction2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final m_2 composer = (m_2) obj;
        // The second argument must be a non-null Integer; unboxing null throws
        // NullPointerException before any target is chosen.
        final int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            // default is written first, but Java still tests the numbered cases; only kinds
            // outside 0 to 28 reach amountPillPreview.
            default:
                return ComposableSingletons$PaymentMethodFilterItemKt.amountPillPreview(composer, intValue);
            case 0:
                // Kinds 0 to 4 target ListingDetailsTradeFieldKt, which lives in this package and
                // needs no import.
                return ComposableSingletons$ListingDetailsTradeFieldKt.invokeSendUsdField(composer, intValue);
            case 1:
                return ComposableSingletons$ListingDetailsTradeFieldKt.invokeBitcoinReceiveFieldAlt(composer, intValue);
            case 2:
                return ComposableSingletons$ListingDetailsTradeFieldKt.invokeSendTradeField(composer, intValue);
            case 3:
                return ComposableSingletons$ListingDetailsTradeFieldKt.invokeSendAmountField(composer, intValue);
            case 4:
                return ComposableSingletons$ListingDetailsTradeFieldKt.invokeReceiveBitcoinField(composer, intValue);
            case 5:
                // Kinds 5 to 7 target ListingFiltersBarKt.
                return ComposableSingletons$ListingFiltersBarKt.showWithdrawAmountPlaceholder(composer, intValue);
            case 6:
                return ComposableSingletons$ListingFiltersBarKt.previewListingFiltersBarWithCallbacks(composer, intValue);
            case 7:
                return ComposableSingletons$ListingFiltersBarKt.previewListingFiltersBar(composer, intValue);
            case 8:
                // Kinds 8 and 9 target ListingItemKt, and kinds 10 to 15 target ListingsScreenKt.
                return ComposableSingletons$ListingItemKt.listingItemContent(composer, intValue);
            case 9:
                return ComposableSingletons$ListingItemKt.listingItemPreview(composer, intValue);
            case 10:
                return ComposableSingletons$ListingsScreenKt.listingsHeaderContent(composer, intValue);
            case 11:
                return ComposableSingletons$ListingsScreenKt.listingsTitleContent(composer, intValue);
            case 12:
                return ComposableSingletons$ListingsScreenKt.listingsEmptyContent(composer, intValue);
            case 13:
                return ComposableSingletons$ListingsScreenKt.listingsLoadingContent(composer, intValue);
            case 14:
                return ComposableSingletons$ListingsScreenKt.listingsErrorContent(composer, intValue);
            case 15:
                return ComposableSingletons$ListingsScreenKt.listingsFooterContent(composer, intValue);
            case 16:
                // Kinds 16 to 28, together with the default branch, all target
                // PaymentMethodFilterItemKt.
                return ComposableSingletons$PaymentMethodFilterItemKt.amountFilterPreview(composer, intValue);
            case 17:
                return ComposableSingletons$PaymentMethodFilterItemKt.cryptoPillPreview(composer, intValue);
            case 18:
                return ComposableSingletons$PaymentMethodFilterItemKt.cryptoFilterPillPreview(composer, intValue);
            case 19:
                return ComposableSingletons$PaymentMethodFilterItemKt.countryFilterPreview(composer, intValue);
            case 20:
                return ComposableSingletons$PaymentMethodFilterItemKt.countryPillPreview(composer, intValue);
            case 21:
                return ComposableSingletons$PaymentMethodFilterItemKt.currencyPillPreview(composer, intValue);
            case 22:
                return ComposableSingletons$PaymentMethodFilterItemKt.currencyFilterPreview(composer, intValue);
            case 23:
                return ComposableSingletons$PaymentMethodFilterItemKt.paymentMethodPillPreview(composer, intValue);
            case 24:
                return ComposableSingletons$PaymentMethodFilterItemKt.paymentMethodFilterPreview(composer, intValue);
            case 25:
                return ComposableSingletons$PaymentMethodFilterItemKt.clearItemPreview(composer, intValue);
            case 26:
                return ComposableSingletons$PaymentMethodFilterItemKt.clearFilterPreview(composer, intValue);
            case 27:
                return ComposableSingletons$PaymentMethodFilterItemKt.sortingButtonPreview(composer, intValue);
            case 28:
                return ComposableSingletons$PaymentMethodFilterItemKt.sortingFilterPreview(composer, intValue);
        }
    }
}
