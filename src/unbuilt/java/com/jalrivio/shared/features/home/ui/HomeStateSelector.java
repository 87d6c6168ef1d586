/*
 * Bundles thirty one-argument transitions from several screens behind a single Kotlin function
 * type. The selector given at construction decides which static method invoke calls and which type
 * the argument is cast to. Most cases take a screen State and return an updated one, so an
 * instance can stand in for a State-to-State function. The caller must pair the selector with the
 * matching argument type, because a wrong pairing fails only at the cast, with ClassCastException,
 * when invoke runs.
 */
package com.jalrivio.shared.features.home.ui;

import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel;
import com.jalrivio.shared.features.navigation.NavigationFeatureModuleKt;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class HomeStateSelector implements Function1 {
    /**
     * Set once at construction, so an instance always performs the same transition. No range check
     * is made on it.
     */
    public final int classId;

    public HomeStateSelector(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Case 0 is the only home-screen transition. Cases 1 to 9 act on the create-listing State,
        // covering fee and tag loading, moving between steps, and the loading and success states
        // of the create and edit requests.
        switch (this.classId) {
            case 0:
                return HomeViewModel.swapState((HomeContract.State) obj);
            case 1:
                return CreateListingViewModel.applyFeesLoading((CreateListingContract.State) obj);
            case 2:
                return CreateListingViewModel.applyNextStepAdvance((CreateListingContract.State) obj);
            case 3:
                return CreateListingViewModel.applyNextStep((CreateListingContract.State) obj);
            case 4:
                return CreateListingViewModel.applyEditListingLoading((CreateListingContract.State) obj);
            case 5:
                return CreateListingViewModel.applyEditListingSuccess((CreateListingContract.State) obj);
            case 6:
                return CreateListingViewModel.applyCreateListingLoading((CreateListingContract.State) obj);
            case 7:
                return CreateListingViewModel.applyCreateListingSuccess((CreateListingContract.State) obj);
            case 8:
                return CreateListingViewModel.applyPrevStep((CreateListingContract.State) obj);
            case 9:
                return CreateListingViewModel.applyTagsLoading((CreateListingContract.State) obj);
            case 10:
                // Cases 10, 12 and 13 take the whole listings State, while 11 and 14 take only
                // ListingsFiltersState, so the argument type differs within the listings group.
                return ListingsViewModel.clearTransferWiseConsent((ListingsContract.State) obj);
            case 11:
                return ListingsViewModel.clearFilterSelections((ListingsFiltersState) obj);
            case 12:
                return ListingsViewModel.withWelcomeShown((ListingsContract.State) obj);
            case 13:
                return ListingsViewModel.toggleFiltersExpanded((ListingsContract.State) obj);
            case 14:
                return ListingsViewModel.identityFilters((ListingsFiltersState) obj);
            case 15:
                // Cases 15 to 23 all take the offers State. They cover loading flags for start,
                // events, offer changes and the list, plus the filter and offer toggles.
                return OffersViewModel.showStartLoading((OffersContract.State) obj);
            case 16:
                return OffersViewModel.toggleFilterExpanded((OffersContract.State) obj);
            case 17:
                return OffersViewModel.showPendingState((OffersContract.State) obj);
            case 18:
                return OffersViewModel.showEventLoading((OffersContract.State) obj);
            case 19:
                return OffersViewModel.showChangeAllLoading((OffersContract.State) obj);
            case 20:
                return OffersViewModel.showChangeOfferLoading((OffersContract.State) obj);
            case 21:
                return OffersViewModel.showOffersLoading((OffersContract.State) obj);
            case 22:
                return OffersViewModel.toggleActiveFilter((OffersContract.State) obj);
            case 23:
                return OffersViewModel.toggleOfferEnabled((OffersContract.State) obj);
            case 24:
                // Unlike the other cases, this one takes a Koin Module rather than a screen State
                // and returns whatever the navigation module declaration returns.
                return NavigationFeatureModuleKt.declareNavigationModule((Module) obj);
            case 25:
                // Cases 25 to 28 and the default act on the trader profile State. Every value
                // above 28 or below 0 reaches the block-profile reducer, so selector 31 behaves
                // exactly like 29.
                return TraderProfileViewModel.reduceBlockStateLoading((TraderProfileContract.State) obj);
            case 26:
                return TraderProfileViewModel.reduceBlockResult((TraderProfileContract.State) obj);
            case 27:
                return TraderProfileViewModel.reduceCloseSettings((TraderProfileContract.State) obj);
            case 28:
                return TraderProfileViewModel.reduceSettings((TraderProfileContract.State) obj);
            default:
                return TraderProfileViewModel.reduceBlockProfile((TraderProfileContract.State) obj);
        }
    }
}
