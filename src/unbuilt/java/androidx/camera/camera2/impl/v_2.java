/*
 * Function0 that forwards to ZoomControl.a on its owner for kind 0 and to ZoomControl.b for any
 * other kind, returning each call's result unchanged.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0 {
    public final int kind;
    public final ZoomControl owner;

    public v_2(ZoomControl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ZoomControl.a(this.owner);
            default:
                return ZoomControl.b(this.owner);
        }
    }
}
