package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.integrations.interactors.GetTelegramTokenUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeAllListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingIdStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.ChangeListingStatusUseCase
import com.jalrivio.shared.domain.listings.interactors.CreateListingUseCase
import com.jalrivio.shared.domain.listings.interactors.DeleteOfferUseCase
import com.jalrivio.shared.domain.listings.interactors.GetEditListingDetailsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetFeesUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingUseCase
import com.jalrivio.shared.domain.listings.interactors.GetListingsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetSavedTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsFromDatabaseUseCase
import com.jalrivio.shared.domain.listings.interactors.GetTagsUseCase
import com.jalrivio.shared.domain.listings.interactors.OffersUseCase
import com.jalrivio.shared.domain.listings.interactors.UpdateListingUseCase
import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingUseCase
import com.jalrivio.shared.domain.payments.GetSignificantDefinitionsUseCase
import com.jalrivio.shared.domain.payments.GetTradeStatesUseCase
import com.jalrivio.shared.domain.payments.GetVaspProvidersUseCase
import org.koin.core.module.Module

// Registers the integration use cases.
private fun Module.integrations() {
    // factory builds a new instance on every injection, and get() looks up the constructor
    // argument only at that moment, so a missing binding shows up when the use case is first
    // requested rather than when the module loads.
    factory { GetTelegramTokenUseCase(get()) }
}

// Registers the listing, definition, tag and fee use cases.
private fun Module.listings() {
    // Every use case here is a factory, so no two callers share an instance or its state. Because
    // each get() runs only at creation, the order of these lines doesn't matter.
    factory { GetListingsUseCase(get()) }
    factory { GetListingUseCase(get()) }
    factory { GetTagsFromDatabaseUseCase(get()) }
    factory { GetTradeStatesUseCase(get()) }
    factory { GetVaspProvidersUseCase(get()) }
    factory { GetSavedTagsUseCase(get()) }
    factory { CreateListingUseCase(get()) }
    factory { UpdateListingUseCase(get()) }
    factory { GetEditListingDetailsUseCase(get()) }
    factory { OffersUseCase(get()) }
    factory { ChangeListingStatusUseCase(get()) }
    factory { ChangeListingIdStatusUseCase(get()) }
    factory { ChangeAllListingStatusUseCase(get()) }
    factory { DeleteOfferUseCase(get()) }
    factory { ListingsOnBoardingUseCase(get()) }
    factory { GetSignificantDefinitionsUseCase(get()) }
    factory { GetTagsUseCase(get()) }
    factory { GetFeesUseCase(get()) }
}
