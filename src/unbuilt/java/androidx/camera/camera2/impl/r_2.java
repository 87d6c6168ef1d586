/*
 * Function0 that, each time it is invoked, calls one of three UseCaseCameraImpl statics on the
 * same owner and returns the result. Kind 0 selects a, kind 1 selects c, and any other kind
 * selects b.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function0;

public final class r_2 implements Function0 {
    public final int kind;
    public final UseCaseCameraImpl owner;

    public r_2(UseCaseCameraImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UseCaseCameraImpl.a(this.owner);
            case 1:
                return UseCaseCameraImpl.c(this.owner);
            default:
                return UseCaseCameraImpl.b(this.owner);
        }
    }
}
