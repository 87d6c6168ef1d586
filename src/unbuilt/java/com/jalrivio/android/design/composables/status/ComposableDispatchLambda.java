/*
 * Turns a two-argument function call into one of thirty preview bodies, chosen by a fixed integer
 * given at construction. The caller creates one instance with a context id and a selector, then
 * invokes it with two arguments. invoke casts the first argument to m_2, unboxes the second to an
 * int, and passes both, with the stored context id, to a static function in the status, tooltip,
 * listing-creation or listing-details classes. That function's result is returned unchanged, and
 * the instance holds no state beyond its two final ints.
 */
package com.jalrivio.android.design.composables.status;

import com.jalrivio.android.design.composables.tooltip.TooltipKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.create.steps.ChooseCoinStepKt;
import com.jalrivio.android.listings.create.steps.DescriptionStepKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.details.ListingDetailsTradeFieldKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Passed as the first argument to every target function; invoke never changes it, so all calls
     * on one instance share the same value.
     */
    public final int contextId;
    // Chooses which preview body invoke() runs
    public final int selector;

    /**
     * Neither value is range-checked here; an out-of-range selector is only handled in invoke,
     * where it falls through to the default branch.
     */
    public ComposableDispatchLambda(int contextId, int selector) {
        this.selector = selector;
        this.contextId = contextId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxed before the switch, so a null second argument throws NullPointerException and a
        // non-Integer throws ClassCastException, whatever the selector is.
        final int intValue = (Integer) changed;
        // Each case casts the first argument to m_2 inside its own branch, so a wrong type fails
        // with ClassCastException only after the selector has been matched.
        switch (this.selector) {
            case 0: {
                return UserRatingKt.invokeUserRatingPreviewNight(this.contextId, (m_2) composer, intValue);
            }
            case 1: {
                return UserRatingKt.invokeUserRatingPreview(this.contextId, (m_2) composer, intValue);
            }
            case 2: {
                return UserStatusKt.userStatusTimePreviewRecompose(this.contextId, (m_2) composer, intValue);
            }
            case 3: {
                return UserStatusKt.userStatusTimePreviewDarkRecompose(this.contextId, (m_2) composer, intValue);
            }
            case 4: {
                return UserStatusKt.userStatusPreviewRecompose(this.contextId, (m_2) composer, intValue);
            }
            case 5: {
                return UserStatusKt.userStatusPreviewDarkRecompose(this.contextId, (m_2) composer, intValue);
            }
            case 6: {
                return TooltipKt.TooltipPreviewDarkComposable(this.contextId, (m_2) composer, intValue);
            }
            case 7: {
                return TooltipKt.TooltipPreviewWrapper(this.contextId, (m_2) composer, intValue);
            }
            // Selectors 8 to 15 all call into CreateListingScreenKt, but a function and its Dark
            // counterpart are not on neighbouring numbers (ChooseCoin is 14 and 8), so look up the
            // exact case before reusing a number.
            case 8: {
                return CreateListingScreenKt.invokeChooseCoinPreviewDark(this.contextId, (m_2) composer, intValue);
            }
            case 9: {
                return CreateListingScreenKt.invokeCreateListingPreview(this.contextId, (m_2) composer, intValue);
            }
            case 10: {
                return CreateListingScreenKt.invokePriceRatePreviewDark(this.contextId, (m_2) composer, intValue);
            }
            case 11: {
                return CreateListingScreenKt.invokeFeesPreview(this.contextId, (m_2) composer, intValue);
            }
            case 12: {
                return CreateListingScreenKt.invokeFeesPreviewDark(this.contextId, (m_2) composer, intValue);
            }
            case 13: {
                return CreateListingScreenKt.invokePriceRatePreview(this.contextId, (m_2) composer, intValue);
            }
            case 14: {
                return CreateListingScreenKt.invokeChooseCoinPreview(this.contextId, (m_2) composer, intValue);
            }
            case 15: {
                return CreateListingScreenKt.invokeDescriptionPreviewDark(this.contextId, (m_2) composer, intValue);
            }
            case 16: {
                return ChooseCoinStepKt.updateBlockCountriesPickerPreview(this.contextId, (m_2) composer, intValue);
            }
            case 17: {
                return DescriptionStepKt.descriptionStepPreviewContent(this.contextId, (m_2) composer, intValue);
            }
            case 18: {
                return DescriptionStepKt.descriptionStepPreviewDarkContent(this.contextId, (m_2) composer, intValue);
            }
            case 19: {
                return DescriptionStepKt.tagItemPreviewDarkContent(this.contextId, (m_2) composer, intValue);
            }
            case 20: {
                return DescriptionStepKt.tagItemPreviewContent(this.contextId, (m_2) composer, intValue);
            }
            case 21: {
                return PriceRateStepKt.previewPriceRateStep(this.contextId, (m_2) composer, intValue);
            }
            case 22: {
                return PriceRateStepKt.previewPriceRateStepDark(this.contextId, (m_2) composer, intValue);
            }
            case 23: {
                return ListingDetailsScreenKt.listingDetailsPreview(this.contextId, (m_2) composer, intValue);
            }
            case 24: {
                return ListingDetailsScreenKt.listingDetailsPreviewDark(this.contextId, (m_2) composer, intValue);
            }
            case 25: {
                return ListingDetailsScreenKt.listingDetailsPreviewWrapper(this.contextId, (m_2) composer, intValue);
            }
            case 26: {
                return ListingDetailsTradeFieldKt.cryptoTradeFieldContent(this.contextId, (m_2) composer, intValue);
            }
            case 27: {
                return ListingDetailsTradeFieldKt.fiatTradeWithErrorFieldDarkContent(this.contextId, (m_2) composer, intValue);
            }
            case 28: {
                return ListingDetailsTradeFieldKt.fiatTradeFieldDarkContent(this.contextId, (m_2) composer, intValue);
            }
            // Reached for 29 and for any value outside 0 to 28, including negatives; selector 42,
            // for example, runs cryptoTradeFieldDarkContent just as 29 does.
            default: {
                return ListingDetailsTradeFieldKt.cryptoTradeFieldDarkContent(this.contextId, (m_2) composer, intValue);
            }
        }
    }
}
