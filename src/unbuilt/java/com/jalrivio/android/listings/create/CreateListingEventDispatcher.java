/*
 * Maps an integer selector to one of thirty single-argument callbacks, so that one class can stand
 * in for each of them as a Kotlin Function1. The callbacks are spread across the create-listing
 * steps, the listing details screen and its trade field. Each instance fixes its selector at
 * construction. invoke casts the argument to the type the chosen target expects and returns that
 * target's result unchanged. Cases 0 and 1 take create-listing events, and 4 takes a Country.
 * Cases 5 to 23 take the String or Boolean values of step fields, and 24 onward belong to the
 * listing details screens.
 */
package com.jalrivio.android.listings.create;

import com.jalrivio.android.listings.create.steps.ComposableSingletons$ChooseCoinStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$DescriptionStepKt;
import com.jalrivio.android.listings.create.steps.ComposableSingletons$PriceRateStepKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.android.listings.details.ComposableSingletons$ListingDetailsScreenKt;
import com.jalrivio.android.listings.details.ComposableSingletons$ListingDetailsTradeFieldKt;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;

import kotlin.jvm.functions.Function1;

import app.navigation.j_2;

/** One Function1 shared by several lambdas; {@code classId} selects the body that runs. */
public final class CreateListingEventDispatcher implements Function1 {
    /**
     * Final, so an instance always routes to the same target. Values outside 0 to 28, including
     * negative ones, fall to the default send-input handler.
     */
    public final int classId;

    public CreateListingEventDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Each cast is checked only when it runs, so an argument of the wrong type for the
        // selected case throws ClassCastException. For example, an instance built with 5 expects a
        // String and calls onTitleChanged, and a Boolean given to it fails at the cast.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$CreateListingScreenKt.ignoreEventFour((CreateListingContract.Event) arg);
            case 1:
                return ComposableSingletons$CreateListingScreenKt.ignoreEventFive((CreateListingContract.Event) arg);
            case 2:
                return ((CreateListingRoute.Companion) null).navArgumentDefaultsAlt((j_2) arg);
            case 3:
                return ((CreateListingRoute.Companion) null).navArgumentDefaults((j_2) arg);
            case 4:
                // Only selector 4 takes a Country, and it forwards the country to the choose-coin
                // step singletons.
                return ComposableSingletons$ChooseCoinStepKt.onCountrySelected((Country) arg);
            case 5:
                // Selectors 5 to 12 feed the description step. String cases carry text field
                // values and Boolean cases carry toggle states, so the expected argument type
                // changes from case to case.
                return ComposableSingletons$DescriptionStepKt.onTitleChanged((String) arg);
            case 6:
                return ComposableSingletons$DescriptionStepKt.onFlagChanged((Boolean) arg);
            case 7:
                return ComposableSingletons$DescriptionStepKt.onTagChecked((Boolean) arg);
            case 8:
                return ComposableSingletons$DescriptionStepKt.onDescriptionChanged((String) arg);
            case 9:
                return ComposableSingletons$DescriptionStepKt.onSubtitleChanged((String) arg);
            case 10:
                return ComposableSingletons$DescriptionStepKt.onDetailChanged((String) arg);
            case 11:
                return ComposableSingletons$DescriptionStepKt.onVisibilityChanged((Boolean) arg);
            case 12:
                return ComposableSingletons$DescriptionStepKt.onEnabledChanged((Boolean) arg);
            case 13:
                // Selectors 13 to 22 do the same for the price-rate step. Selector 23 goes to
                // PriceRateStepKt itself rather than to its singletons holder.
                return ComposableSingletons$PriceRateStepKt.onTitleEntered((String) arg);
            case 14:
                return ComposableSingletons$PriceRateStepKt.onCurrencyChanged((String) arg);
            case 15:
                return ComposableSingletons$PriceRateStepKt.onSwitchChanged((Boolean) arg);
            case 16:
                return ComposableSingletons$PriceRateStepKt.onLabelChanged((String) arg);
            case 17:
                return ComposableSingletons$PriceRateStepKt.onRateEntered((String) arg);
            case 18:
                return ComposableSingletons$PriceRateStepKt.onHintChanged((String) arg);
            case 19:
                return ComposableSingletons$PriceRateStepKt.onEnabledToggled((Boolean) arg);
            case 20:
                return ComposableSingletons$PriceRateStepKt.onPriceChanged((String) arg);
            case 21:
                return ComposableSingletons$PriceRateStepKt.onFeeChanged((String) arg);
            case 22:
                return ComposableSingletons$PriceRateStepKt.onNoteChanged((String) arg);
            case 23:
                return PriceRateStepKt.ignoreTypedText((String) arg);
            case 24:
                // Selectors 24 and 25 take ListingDetailsContract events, not create-listing
                // events.
                return ComposableSingletons$ListingDetailsScreenKt.ignoreListingDetailsPreviewEvent((ListingDetailsContract.Event) arg);
            case 25:
                return ComposableSingletons$ListingDetailsScreenKt.ignoreListingDetailsEvent((ListingDetailsContract.Event) arg);
            case 26:
                // Selectors 26 to 28 and the default all take String inputs of the listing details
                // trade field.
                return ComposableSingletons$ListingDetailsTradeFieldKt.ignoreBitcoinInput((String) arg);
            case 27:
                return ComposableSingletons$ListingDetailsTradeFieldKt.ignoreFieldInput((String) arg);
            case 28:
                return ComposableSingletons$ListingDetailsTradeFieldKt.ignoreReceiveInput((String) arg);
            default:
                return ComposableSingletons$ListingDetailsTradeFieldKt.ignoreSendInput((String) arg);
        }
    }
}
