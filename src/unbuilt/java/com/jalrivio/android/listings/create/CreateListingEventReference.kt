/*
 * Wraps CreateListingViewModel.onEvent as a bound one-argument function typed
 * (CreateListingContract.Event) -> Unit, so a view model can be passed where an event callback is
 * expected.
 */
package com.jalrivio.android.listings.create

import com.jalrivio.shared.features.listings.ui.create.CreateListingContract
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel

private class CreateListingEventReference(receiver: Any?) : kotlin.jvm.internal.AdaptedFunctionReference(1, receiver, CreateListingViewModel::class.java, "onEvent", "onEvent(Lcom/jalrivio/shared/viewmodel/UiEvent;)Lkotlinx/coroutines/Job;", 8), (CreateListingContract.Event) -> Unit {
    /**
     * The receiver must be a CreateListingViewModel or the cast throws, and whatever onEvent
     * returns is discarded.
     */
    override fun invoke(p1: CreateListingContract.Event) {
        (receiver as CreateListingViewModel).onEvent(p1)
    }
}
