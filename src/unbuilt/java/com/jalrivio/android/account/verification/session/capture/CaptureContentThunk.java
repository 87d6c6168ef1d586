/*
 * Wraps a no-argument call that forwards onResult and owner to acknowledgeCameraRationale, in the
 * rectangular capture content when variant is 0 and in the oval capture content otherwise, and
 * returns whatever that function returns.
 */
package com.jalrivio.android.account.verification.session.capture;

import launcher.PermissionsLauncher;

public final class CaptureContentThunk implements kotlin.jvm.functions.Function0 {

    // 0 targets the rectangular capture content, anything else the oval one.
    public final int variant;

    public final kotlin.jvm.functions.Function1 onResult;

    public final PermissionsLauncher owner;

    public CaptureContentThunk(kotlin.jvm.functions.Function1 onResult, PermissionsLauncher owner, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Both targets take the same two arguments in the same order, so changing variant changes
        // only which function handles them.
        switch (this.variant) {
            case 0:
                return com.jalrivio.android.account.verification.session.capture.CaptureContentKt.acknowledgeCameraRationale(this.onResult, this.owner);
        }
        return com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt.acknowledgeCameraRationale(this.onResult, this.owner);
    }

}
