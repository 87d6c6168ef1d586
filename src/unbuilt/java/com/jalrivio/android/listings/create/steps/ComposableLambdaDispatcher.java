/*
 * Serves as one three-argument composable lambda type for thirty fixed content blocks. The blocks
 * come from the create-listing steps, listing details, the listings list, onboarding, offers and
 * the listing-type picker. An instance carries only its selector. invoke casts the scope to the
 * receiver type the chosen block expects (c2_2, e0_2, x, s0.d_2 or k_2). It casts the composer to
 * m_2 and passes changed on as an Integer.
 */
package com.jalrivio.android.listings.create.steps;

import com.jalrivio.android.listings.details.ComposableSingletons$ListingDetailsScreenKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingFiltersBarKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingItemKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingsScreenKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$PaymentMethodFilterItemKt;
import com.jalrivio.android.listings.listings.onboarding.ComposableSingletons$OnBoardingContentKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OfferItemKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersFiltersBarKt;
import com.jalrivio.android.listings.offers.ComposableSingletons$OffersScreenKt;
import com.jalrivio.android.listings.pickers.ComposableSingletons$ListingTypePickerRouteKt;

import app.anim.e0_2;

import q0.c2_2;
import q0.x;

import q1.m_2;

import app.navigation.k_2;

import wh.n;

/** Scoped composable lambda shared by many screens; {@code classId} selects the body that runs. */
public final class ComposableLambdaDispatcher implements n {
    /**
     * Fixed for the instance's lifetime. Values outside 0 to 28 fall through to the listing-type
     * picker route.
     */
    public final int classId;

    public ComposableLambdaDispatcher(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Scope types differ between cases, so the caller must pass the receiver that matches the
        // selector. For example, selector 4 needs an e0_2 and selector 3 needs a c2_2, and
        // swapping them throws ClassCastException.
        switch (this.classId) {
            case 0:
                // changed is cast to Integer and passed boxed rather than unboxed to an int.
                return ComposableSingletons$FeesStepKt.previewFeesText((c2_2) scope, (m_2) composer, (Integer) changed);
            case 1:
                // e0_2 scopes are taken by cases 1, 4, 12, 26 and 27.
                return ComposableSingletons$PriceRateStepKt.previewOfferBalanceWarning((e0_2) scope, (m_2) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$ListingDetailsScreenKt.invokeLoadingButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$ListingDetailsScreenKt.invokeLoadingButtonVariant((c2_2) scope, (m_2) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$ListingDetailsScreenKt.invokeLoadingIndicator((e0_2) scope, (m_2) composer, (Integer) changed);
            case 5:
                // Cases 5 and 28 are the only ones taking an s0.d_2 scope, which is written out by
                // package because it is not imported.
                return ComposableSingletons$ListingDetailsScreenKt.invokeListingPropertiesItem((s0.d_2) scope, (m_2) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$ListingFiltersBarKt.showSearchPaymentMethodsPlaceholder((c2_2) scope, (m_2) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$ListingFiltersBarKt.showAnyCryptoPlaceholder((c2_2) scope, (m_2) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$ListingFiltersBarKt.showCurrencyPlaceholder((c2_2) scope, (m_2) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$ListingFiltersBarKt.showCountryPlaceholder((c2_2) scope, (m_2) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$ListingFiltersBarKt.showTagsPlaceholder((c2_2) scope, (m_2) composer, (Integer) changed);
            case 11:
                // Cases 11 and 14 are the only ones that take an x scope.
                return ComposableSingletons$ListingItemKt.listingItemContent((x) scope, (m_2) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$ListingsScreenKt.listingsLoadingIndicator((e0_2) scope, (m_2) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$ListingsScreenKt.listingsPlaceholder((c2_2) scope, (m_2) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$PaymentMethodFilterItemKt.clearAllCard((x) scope, (m_2) composer, (Integer) changed);
            case 15:
                // Cases 15 to 18 draw the onboarding buttons, all on a c2_2 scope.
                return ComposableSingletons$OnBoardingContentKt.welcomeGetStartedButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$OnBoardingContentKt.viewAllButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$OnBoardingContentKt.viewAllFilledButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$OnBoardingContentKt.skipButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 19:
                // Cases 19 to 25 cover the offer item buttons and the offers filter bar pickers,
                // all on a c2_2 scope.
                return ComposableSingletons$OfferItemKt.drawYesButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$OfferItemKt.drawNoButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$OfferItemKt.drawLoadingButton((c2_2) scope, (m_2) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$OffersFiltersBarKt.drawAnyCryptoPicker((c2_2) scope, (m_2) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$OffersFiltersBarKt.drawPaymentMethodPicker((c2_2) scope, (m_2) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$OffersFiltersBarKt.drawAllItemsPicker((c2_2) scope, (m_2) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$OffersFiltersBarKt.drawAllPicker((c2_2) scope, (m_2) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$OffersScreenKt.drawEmptyOffersContent((e0_2) scope, (m_2) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$OffersScreenKt.drawLoadingIndicator((e0_2) scope, (m_2) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$OffersScreenKt.drawMaxPriceDisclaimer((s0.d_2) scope, (m_2) composer, (Integer) changed);
            default:
                // Only the default branch takes a k_2 scope.
                return ComposableSingletons$ListingTypePickerRouteKt.listingTypePickerRoute((k_2) scope, (m_2) composer, (Integer) changed);
        }
    }
}
