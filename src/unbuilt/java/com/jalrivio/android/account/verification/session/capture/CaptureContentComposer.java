/*
 * Adapts a two-argument function call, a Composer and an Integer, into recomposeCaptureContent of
 * the rectangular or the oval capture content. The seven values captured at construction are
 * forwarded unchanged ahead of the two call arguments, so both targets get the same ordered
 * parameter list and only variant decides which one runs.
 */
package com.jalrivio.android.account.verification.session.capture;

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep;

import layout.ContentModifier;

import app.ui.compose.ListingDraft;

import composeUi.Composer;

public final class CaptureContentComposer implements kotlin.jvm.functions.Function2 {

    // 0 targets the rectangular capture content, anything else the oval one.
    public final int variant;

    public final ContentModifier viewModel;

    public final ListingDraft stateHolder;

    public final VerificationSessionContract.State state;

    public final VerificationSessionStep.Capture step;

    public final kotlin.jvm.functions.Function1 onAction;

    /**
     * firstInt and secondInt go to the target in this order, right after onAction; swapping them
     * here would silently change what the target receives.
     */
    public final int firstInt;

    public final int secondInt;

    public CaptureContentComposer(ContentModifier viewModel, ListingDraft stateHolder, VerificationSessionContract.State state, VerificationSessionStep.Capture step, kotlin.jvm.functions.Function1 onAction, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.state = state;
        this.step = step;
        this.onAction = onAction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        switch (this.variant) {
            case 0:
                // composer must be a Composer and n an Integer, or the casts throw
                // ClassCastException before the target runs; any variant other than 0 takes the
                // oval call below.
                return com.jalrivio.android.account.verification.session.capture.CaptureContentKt.recomposeCaptureContent(this.viewModel, this.stateHolder, this.state, this.step, this.onAction, this.firstInt, this.secondInt, (Composer)composer, (Integer) n);
        }
        return com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt.recomposeCaptureContent(this.viewModel, this.stateHolder, this.state, this.step, this.onAction, this.firstInt, this.secondInt, (Composer)composer, (Integer) n);
    }

}
