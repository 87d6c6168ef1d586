/*
 * Packs one of three static calls into a single Function0 so it can be passed as a no-argument
 * callback. The constructor fixes the two captured values and kind, and each invoke() hands those
 * same two values to the target that kind picks, returning that target's Unit.
 */
package com.jalrivio.android.connect.splash;

import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;

import g.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q1.b1_2;

public final class SplashAction0 implements Function0 {
    // Selects which captured call invoke() runs.
    public final int kind;
    public final m_2 composer;
    public final b1_2 scope;

    public SplashAction0(m_2 composer, b1_2 scope, int kind) {
        this.kind = kind;
        this.composer = composer;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick fixed targets; every other value, negatives included, falls to the
        // default branch.
        switch (this.kind) {
            case 0:
                Unit requestPermissionEntry = SplashScreenKt.requestPermissionEntry(this.composer, this.scope);
                return requestPermissionEntry;
            case 1:
                Unit requestCameraPermissionAndHideRationale = AddressScannerScreenKt.requestCameraPermissionAndHideRationale(this.composer, this.scope);
                return requestCameraPermissionAndHideRationale;
            default:
                Unit onCameraPermissionGranted = AttachmentSheetKt.onCameraPermissionGranted(this.composer, this.scope);
                return onCameraPermissionGranted;
        }
    }
}
