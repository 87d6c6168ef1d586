/*
 * Runs one of thirty preview renderings selected by $kind, passing the stored flags and the two
 * invoke arguments through unchanged. The targets span the popular methods filter, the onboarding
 * content and button, the offer item and its delete dialog, and the offers filter bar and screen.
 * They also cover the picker and the block result, block user and report user contents, mostly in
 * light and dark pairs. Both fields are final, so each instance always renders the same preview.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.listings.listings.onboarding.OnboardingButtonKt;
import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.listings.offers.OffersFiltersBarKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.pickers.PickerKt;
import com.jalrivio.android.profile.profile.BlockResultContentKt;
import com.jalrivio.android.profile.profile.BlockUserContentKt;
import com.jalrivio.android.profile.profile.ReportUserContentKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingsComposableDispatcher implements Function2 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final int changedFlags;

    /**
     * Parameter order is the reverse of field order: the first int becomes changedFlags and the
     * second becomes $kind. For example, new ListingsComposableDispatcher(0, 5) renders the light
     * payment onboarding preview with flags 0.
     */
    public ListingsComposableDispatcher(int n, int n2) {
        this.$kind = n2;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Cases are listed from 28 down to 0. The order has no effect on which branch runs,
        // because a switch matches by value.
        switch (this.$kind) {
            default: {
                // Any kind other than 0 to 28, such as 29 or -1, lands here and renders the dark
                // report user preview.
                return ReportUserContentKt.previewReportUserContentDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 28: {
                return ReportUserContentKt.previewReportUserContent(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 27: {
                return BlockUserContentKt.blockUserContentPreviewDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 26: {
                return BlockUserContentKt.blockUserContentPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 25: {
                return BlockResultContentKt.blockResultContentPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            // Light and dark cannot be told apart by parity. For block result, 24 is the dark
            // preview and 25 the light one, while for block user, 26 is light and 27 is dark.
            case 24: {
                return BlockResultContentKt.blockResultContentPreviewDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 23: {
                return PickerKt.pickerPreviewDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 22: {
                return PickerKt.pickerPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 21: {
                return OffersScreenKt.showOffersPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 20: {
                return OffersScreenKt.showEmptyPreviewDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 19: {
                return OffersScreenKt.showEmptyPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            // Offers screen previews: 21 and 18 show offers in light and dark, and 19 and 20 show
            // the empty state in light and dark.
            case 18: {
                return OffersScreenKt.showOffersPreviewDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 17: {
                return OffersFiltersBarKt.previewOffersFilterBar(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 16: {
                return OffersFiltersBarKt.previewOffersFilterBarDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 15: {
                return OfferItemKt.deleteDialogPreviewWrapper(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            // Offer item previews at 12 to 15 alternate, with 12 and 14 dark and 13 and 15 light.
            case 14: {
                return OfferItemKt.deleteDialogPreviewDarkWrapper(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 13: {
                return OfferItemKt.offerItemPreviewWrapper(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 12: {
                return OfferItemKt.offerItemPreviewDarkWrapper(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 11: {
                return OnboardingButtonKt.updateDefinitionButtonPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 10: {
                return OnboardingButtonKt.updateDefinitionButtonPreviewDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            // Kinds 2 to 9 are onboarding previews: crypto at 2 and 4, type at 3 and 9, payment at
            // 5 and 7, and welcome at 8 and 6. The lower number is the light one, except for
            // welcome, where it is dark.
            case 9: {
                return OnBoardingContentKt.previewTypeDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 8: {
                return OnBoardingContentKt.previewWelcome(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 7: {
                return OnBoardingContentKt.previewPaymentDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 6: {
                return OnBoardingContentKt.previewWelcomeDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 5: {
                return OnBoardingContentKt.previewPayment(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 4: {
                return OnBoardingContentKt.previewCryptoDark(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 3: {
                return OnBoardingContentKt.previewType(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 2: {
                return OnBoardingContentKt.previewCrypto(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 1: {
                return PopularMethodsFilterKt.renderPopularPaymentMethodItemPreview(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 0: 
        }
        // Kind 0 exits its empty case and renders the popular methods filter box preview with
        // three items. Kind 1 renders a single popular payment method item preview.
        return PopularMethodsFilterKt.renderPopularMethodsFilterBoxPreview3Items(this.changedFlags, (m_2)object, ((Integer)object2).intValue());
    }
}
