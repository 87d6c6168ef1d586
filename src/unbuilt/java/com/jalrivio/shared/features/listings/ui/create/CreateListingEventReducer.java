/*
 * Captures one payload, usually a UI event, and later folds it into a State handed to invoke. It
 * serves the create listing, listings, offers, countries picker and trader profile screens. The
 * selector chooses the static reducer and the casts for both payload and State, and typing the
 * payload as Object lets one class hold any of them. Callers must build an instance with a payload
 * whose type matches the selector, because a mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
package com.jalrivio.shared.features.listings.ui.create;

import com.jalrivio.shared.domain.trader.Trader;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.listings.ui.listings.OnBoardingState;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel;
import com.jalrivio.shared.features.pickers.PickerContract;
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class CreateListingEventReducer implements Function1 {
    public final int classId;
    /**
     * Kept for the life of the instance and reused on each invoke, so invoking twice applies the
     * same payload twice to whatever State is passed.
     */
    public final Object payload;

    /**
     * Takes the payload first and the selector second. Nothing here checks that the two belong
     * together.
     */
    public CreateListingEventReducer(Object obj, int i) {
        this.classId = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 11 each pair a create-listing event type with the create-listing State, one
        // per typed field, checkbox or picker choice.
        switch (this.classId) {
            case 0:
                return CreateListingViewModel.applyDescriptionTyped((CreateListingContract.Event.OnDescriptionTyped) this.payload, (CreateListingContract.State) obj);
            case 1:
                return CreateListingViewModel.applyAutomaticTradeMsgTyped((CreateListingContract.Event.OnAutomaticTradeMsgTyped) this.payload, (CreateListingContract.State) obj);
            case 2:
                return CreateListingViewModel.applyTagCheckChanged((CreateListingContract.Event.OnTagCheckChanged) this.payload, (CreateListingContract.State) obj);
            case 3:
                return CreateListingViewModel.applyCryptoSelected((CreateListingContract.Event.OnCryptoSelected) this.payload, (CreateListingContract.State) obj);
            case 4:
                return CreateListingViewModel.applyCurrencySelected((CreateListingContract.Event.OnCurrencySelected) this.payload, (CreateListingContract.State) obj);
            case 5:
                return CreateListingViewModel.applyPaymentMethodSelected((CreateListingContract.Event.OnPaymentMethodSelected) this.payload, (CreateListingContract.State) obj);
            case 6:
                return CreateListingViewModel.applyCountrySelected((CreateListingContract.Event.OnCountrySelected) this.payload, (CreateListingContract.State) obj);
            case 7:
                return CreateListingViewModel.applyLocationTyped((CreateListingContract.Event.OnLocationTyped) this.payload, (CreateListingContract.State) obj);
            case 8:
                return CreateListingViewModel.applyPriceAutoUpdateChecked((CreateListingContract.Event.OnUpdatePriceAutomaticallyChecked) this.payload, (CreateListingContract.State) obj);
            case 9:
                return CreateListingViewModel.applyMinAmountTyped((CreateListingContract.Event.OnMinAmountTyped) this.payload, (CreateListingContract.State) obj);
            case 10:
                return CreateListingViewModel.applyMaxAmountTyped((CreateListingContract.Event.OnMaxAmountTyped) this.payload, (CreateListingContract.State) obj);
            case 11:
                return CreateListingViewModel.applyPaymentWindowTyped((CreateListingContract.Event.OnPaymentWindowTyped) this.payload, (CreateListingContract.State) obj);
            // Here the payload is a ChooseCoinStep rather than an event, and it is passed to the
            // rates loading reducer.
            case 12:
                return CreateListingViewModel.applyRatesLoading((ChooseCoinStep) this.payload, (CreateListingContract.State) obj);
            // Cases 13 and 17 take the whole listings State, while 14, 15, 16, 18, 19 and 20 take
            // only ListingsFiltersState, so the State argument depends on the case.
            case 13:
                return ListingsViewModel.withListingCreateResult((ListingsContract.Event.OnListingCreateResult) this.payload, (ListingsContract.State) obj);
            case 14:
                return ListingsViewModel.selectTag((ListingsContract.Event.OnFilterTagSelected) this.payload, (ListingsFiltersState) obj);
            case 15:
                return ListingsViewModel.selectSorting((ListingsContract.Event.OnFilterSortingSelected) this.payload, (ListingsFiltersState) obj);
            // Case 16 receives a ListingsFiltersState both as payload and as State, so
            // keepFiltersState gets the stored filter set alongside the current one.
            case 16:
                return ListingsViewModel.keepFiltersState((ListingsFiltersState) this.payload, (ListingsFiltersState) obj);
            case 17:
                return ListingsViewModel.withOnBoardingState((OnBoardingState) this.payload, (ListingsContract.State) obj);
            case 18:
                return ListingsViewModel.selectCurrency((ListingsContract.Event.OnFilterCurrencySelected) this.payload, (ListingsFiltersState) obj);
            case 19:
                return ListingsViewModel.selectCountry((ListingsContract.Event.OnFilterCountrySelected) this.payload, (ListingsFiltersState) obj);
            case 20:
                return ListingsViewModel.selectCountryAndCurrency((ListingsContract.Event.OnFilterCountryAndCurrencySelected) this.payload, (ListingsFiltersState) obj);
            // Cases 21 to 26 apply offers-screen events to the offers State: filter choice,
            // payment method, submitted search term, trade type, currency and crypto.
            case 21:
                return OffersViewModel.applyOffersFilterSelection((OffersContract.Event.OnOffersFilterSelected) this.payload, (OffersContract.State) obj);
            case 22:
                return OffersViewModel.applyPaymentMethodSelected((OffersContract.Event.OnPaymentMethodSelected) this.payload, (OffersContract.State) obj);
            case 23:
                return OffersViewModel.applySearchTerm((OffersContract.Event.OnSearchTermSubmitted) this.payload, (OffersContract.State) obj);
            case 24:
                return OffersViewModel.applyTradeType((OffersContract.Event.OnTradeTypeSelected) this.payload, (OffersContract.State) obj);
            case 25:
                return OffersViewModel.applyFilterCurrency((OffersContract.Event.OnFilterCurrencySelected) this.payload, (OffersContract.State) obj);
            case 26:
                return OffersViewModel.applyCryptoSelected((OffersContract.Event.OnCryptoSelected) this.payload, (OffersContract.State) obj);
            // The payload here is a LinkedHashSet of selected countries, which is given to the
            // countries picker reducer together with the picker State.
            case 27:
                return CountriesPickerViewModel.withSelectedCountries((LinkedHashSet) this.payload, (PickerContract.State) obj);
            // Case 28 takes a loaded Trader as payload. Selector 29 and every value not matched
            // above reach the tab-click reducer, so the payload must then be an OnTabClicked
            // event.
            case 28:
                return TraderProfileViewModel.reduceProfileLoaded((Trader) this.payload, (TraderProfileContract.State) obj);
            default:
                return TraderProfileViewModel.reduceTabClicked((TraderProfileContract.Event.OnTabClicked) this.payload, (TraderProfileContract.State) obj);
        }
    }
}
