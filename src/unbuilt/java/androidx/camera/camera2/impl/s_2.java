/*
 * Function0 bound to one UseCaseCameraRequestControlImpl owner that forwards by kind to one of
 * three static methods and returns the result. The mapping is not in letter order: 0 calls c, 1
 * calls a, and any other kind calls b.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Function0 {
    public final int kind;
    public final UseCaseCameraRequestControlImpl owner;

    public s_2(UseCaseCameraRequestControlImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UseCaseCameraRequestControlImpl.c(this.owner);
            case 1:
                return UseCaseCameraRequestControlImpl.a(this.owner);
            default:
                return UseCaseCameraRequestControlImpl.b(this.owner);
        }
    }
}
