/*
 * Adapts one of two step-content composables to Kotlin's two-argument function interface so it can
 * be passed as composable content. The constructor captures a scope, the create-listing state and
 * the event callback. invoke adds the composer and the changed flags and forwards all five to the
 * matching CreateListingScreenKt method.
 */
package com.jalrivio.android.listings.create;

import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.v1_2;

import q1.m_2;

/** Composable content lambda shared by two steps; {@code classId} selects the body that runs. */
public final class CreateListingContentLambda implements Function2 {
    public final v1_2 scope;
    /**
     * 0 runs the choose-coin step content, and any other value runs the price-rate step.
     */
    public final int classId;
    public final CreateListingContract.State state;
    public final Function1 onEvent;

    public CreateListingContentLambda(v1_2 scope, CreateListingContract.State state, Function1 onEvent, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // changed must be a boxed Integer because it is unboxed before the call, so a null or
        // non-Integer value throws.
        switch (this.classId) {
            case 0:
                return CreateListingScreenKt.invokeChooseCoinStepContent(this.scope, this.state, this.onEvent, (m_2) composer, ((Integer) changed).intValue());
            default:
                return CreateListingScreenKt.invokePriceRateStep(this.scope, this.state, this.onEvent, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
