/*
 * Stores the state, event callback and flag bits given to a composable and passes them again with
 * a fresh composer and changed value. Selector 0 calls the step content, and any other value calls
 * the listing type section's recompose method.
 */
package com.jalrivio.android.listings.create;

import com.jalrivio.android.listings.create.composables.ListingTypeSectionKt;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

/** Composable recompose lambda shared by two composables; {@code classId} selects the body that runs. */
public final class CreateListingSectionLambda implements Function2 {
    public final int classId;
    public final CreateListingContract.State state;
    public final Function1 onEvent;
    /**
     * Flag bits from the original call, passed back unchanged and kept apart from the changed
     * value that invoke receives.
     */
    public final int flags;

    public CreateListingSectionLambda(CreateListingContract.State state, Function1 onEvent, int flags, int classId) {
        this.classId = classId;
        this.state = state;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int classId = this.classId;
        m_2 composerValue = (m_2) composer;
        // Auto-unboxing here throws NullPointerException if changed is null, and
        // ClassCastException if it is not an Integer.
        int intValue = (Integer) changed;
        switch (classId) {
            case 0:
                return CreateListingScreenKt.invokeStepContent(this.state, this.onEvent, this.flags, composerValue, intValue);
            default:
                return ListingTypeSectionKt.recomposeListingTypeSection(this.state, this.onEvent, this.flags, composerValue, intValue);
        }
    }
}
