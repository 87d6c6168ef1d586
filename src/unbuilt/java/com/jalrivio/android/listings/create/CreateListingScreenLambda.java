/*
 * Wraps one of two step composables as Kotlin Function2 content; unlike the content lambda, these
 * two also take a y8_2 value. The constructor captures the scope, that value, the state and the
 * event callback. invoke passes them, with the composer and the unboxed changed flags, to
 * CreateListingScreenKt.
 */
package com.jalrivio.android.listings.create;

import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.y8_2;

import q0.v1_2;

import q1.m_2;

/** Composable content lambda shared by two steps; {@code classId} selects the body that runs. */
public final class CreateListingScreenLambda implements Function2 {
    public final v1_2 scope;
    public final int classId;
    /**
     * Passed to both targets just after the scope, in the position both CreateListingScreenKt
     * methods take it.
     */
    public final y8_2 stepState;
    public final CreateListingContract.State state;
    public final Function1 onEvent;

    public CreateListingScreenLambda(v1_2 scope, y8_2 stepState, CreateListingContract.State state, Function1 onEvent, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.stepState = stepState;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // 0 renders the fees step, and every other selector renders the description step.
        switch (this.classId) {
            case 0:
                return CreateListingScreenKt.invokeFeesStep(this.scope, this.stepState, this.state, this.onEvent, (m_2) composer, ((Integer) changed).intValue());
            default:
                // changed is unboxed on both branches, so a null or non-Integer value throws
                // before either step runs.
                return CreateListingScreenKt.invokeDescriptionStep(this.scope, this.stepState, this.state, this.onEvent, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
