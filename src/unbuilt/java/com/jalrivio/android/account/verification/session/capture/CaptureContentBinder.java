/*
 * Adapts a one-argument function call into a call to registerLifecycleObserver in either the
 * rectangular or the oval capture content. The five values captured at construction are passed
 * first, then the call's argument cast to ScopeResult; the variant field alone picks the target.
 */
package com.jalrivio.android.account.verification.session.capture;

import android.content.Context;

import androidx.lifecycle.y;

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep;

import launcher.PermissionsLauncher;

import composeUi.ScopeResult;

public final class CaptureContentBinder implements kotlin.jvm.functions.Function1 {

    // 0 targets the rectangular capture content, anything else the oval one.
    public final int variant;

    public final y lifecycleOwner;

    public final VerificationSessionStep.Capture step;

    public final Context context;

    public final PermissionsLauncher host;

    public final kotlin.jvm.functions.Function1 onAction;

    /**
     * All arguments are stored as given with no checks, so the target function receives exactly
     * these values, nulls included.
     */
    public CaptureContentBinder(y lifecycleOwner, VerificationSessionStep.Capture step, Context context, PermissionsLauncher host, kotlin.jvm.functions.Function1 onAction, int variant) {
        this.variant = variant;
        this.lifecycleOwner = lifecycleOwner;
        this.step = step;
        this.context = context;
        this.host = host;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p) {
        // Any variant other than 0 falls through to the oval target, so an unexpected value such
        // as 7 still makes the oval call rather than an error.
        switch (this.variant) {
            case 0:
                return com.jalrivio.android.account.verification.session.capture.CaptureContentKt.registerLifecycleObserver(this.lifecycleOwner, this.step, this.context, this.host, this.onAction, (ScopeResult)p);
        }
        return com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt.registerLifecycleObserver(this.lifecycleOwner, this.step, this.context, this.host, this.onAction, (ScopeResult)p);
    }

}
