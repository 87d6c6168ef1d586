/*
 * Routes a numbered selector to one of thirty composable lambdas, so that a single class can stand
 * for all of them. The targets span the status, tooltip, create-listing, listing-step and
 * listing-details code. Each instance holds only its selector, and invoke casts the two arguments
 * and forwards them to the static method for that number. Most entries take a Composer and a boxed
 * Integer. Entries 17 and 18 take a Tag and a Boolean instead, so the caller must supply those
 * types for those selectors or the cast fails.
 */
package com.jalrivio.android.design.composables.status;

import com.jalrivio.android.design.composables.tooltip.ComposableSingletons$TooltipKt;
import com.jalrivio.android.listings.create.ComposableSingletons$CreateListingScreenKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$ChooseCoinStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$DescriptionStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$PriceRateStepKt;
import com.jalrivio.android.listings.details.ComposableSingletons$ListingDetailsScreenKt;
import com.jalrivio.android.listings.details.ComposableSingletons$ListingDetailsTradeFieldKt;
import com.jalrivio.shared.domain.payments.Tag;

import kotlin.jvm.functions.Function2;

import composeUi.Composer;

public final class ComposableSingletonDispatcher implements Function2 {
    // Selects which singleton lambda body this instance runs.
    public final int classId;

    /**
     * No range check is made here, so any selector outside 0 to 28 ends in the default branch.
     */
    public ComposableSingletonDispatcher(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen per branch, so a wrong argument type shows up as a ClassCastException only
        // when that branch runs.
        switch (this.classId) {
            case 0:
                // Selectors 0 and 1 forward to the user-status singletons.
                return ComposableSingletons$UserStatusKt.userStatusTimePreview((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$UserStatusKt.userStatusTimeAltPreview((Composer) obj, (Integer) obj2);
            case 2:
                // Selectors 2 and 3 forward to the tooltip singletons.
                return ComposableSingletons$TooltipKt.showTooltipDefault((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$TooltipKt.showTooltipAlternate((Composer) obj, (Integer) obj2);
            case 4:
                // Selectors 4 to 12 all belong to the create-listing screen, but the numbering
                // does not follow the state names. For example, 4 maps to the alternate state-one
                // content while 8 maps to the plain one, and 11 is the back icon.
                return ComposableSingletons$CreateListingScreenKt.previewStateOneAltContent((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$CreateListingScreenKt.previewStateTwoAltContent((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$CreateListingScreenKt.previewStateThreeContent((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$CreateListingScreenKt.previewStateZeroAltContent((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$CreateListingScreenKt.previewStateOneContent((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$CreateListingScreenKt.previewStateTwoContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$CreateListingScreenKt.previewStateThreeAltContent((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$CreateListingScreenKt.backIconContent((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$CreateListingScreenKt.previewStateZeroContent((Composer) obj, (Integer) obj2);
            case 13:
                // Selectors 13 and 14 belong to the coin-choosing step.
                return ComposableSingletons$ChooseCoinStepKt.previewDeleteCountryIcon((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$ChooseCoinStepKt.previewBlockCountriesPicker((Composer) obj, (Integer) obj2);
            case 15:
                // Selectors 15 to 22 belong to the description step.
                return ComposableSingletons$DescriptionStepKt.previewDescriptionStepWithTags((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$DescriptionStepKt.previewDescriptionStep((Composer) obj, (Integer) obj2);
            case 17:
                // Unlike its neighbours, this entry and the next receive a Tag and a Boolean
                // rather than a Composer and an Integer, so they must be invoked with those types.
                return ComposableSingletons$DescriptionStepKt.previewTagToggle((Tag) obj, (Boolean) obj2);
            case 18:
                return ComposableSingletons$DescriptionStepKt.previewTagToggleAlt((Tag) obj, (Boolean) obj2);
            case 19:
                return ComposableSingletons$DescriptionStepKt.previewRequiredPlaceholder((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$DescriptionStepKt.previewPlaceholder((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$DescriptionStepKt.previewTagList((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$DescriptionStepKt.previewTagItems((Composer) obj, (Integer) obj2);
            case 23:
                // Selectors 23 to 25 belong to the price-rate step.
                return ComposableSingletons$PriceRateStepKt.previewMinutesTruncatedText((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$PriceRateStepKt.previewPriceRateStepWithDefaults((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$PriceRateStepKt.previewPriceRateStep((Composer) obj, (Integer) obj2);
            case 26:
                // Selectors 26 to 28 belong to the listing-details screen.
                return ComposableSingletons$ListingDetailsScreenKt.invokeShareIcon((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$ListingDetailsScreenKt.invokeListingDetailsPreview((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$ListingDetailsScreenKt.invokeListingDetailsContentPreview((Composer) obj, (Integer) obj2);
            // Selector 29, and any number not matched above, reaches the trade-field entry.
            default:
                return ComposableSingletons$ListingDetailsTradeFieldKt.invokeSendFieldWithLimits((Composer) obj, (Integer) obj2);
        }
    }
}
