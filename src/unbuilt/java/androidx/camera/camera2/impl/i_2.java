/*
 * Runnable that defers one of three ComboRequestListener calls, each given the same listener and
 * request metadata; kind picks which one.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class i_2 implements Runnable {
    public final int kind;
    public final Request.Listener listener;
    public final RequestMetadata metadata;

    public i_2(Request.Listener listener, RequestMetadata metadata, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 select h and k. Any other value, negatives included, reaches f, so no kind
        // is rejected.
        switch (this.kind) {
            case 0:
                ComboRequestListener.h(this.listener, this.metadata);
                return;
            case 1:
                ComboRequestListener.k(this.listener, this.metadata);
                return;
            default:
                ComboRequestListener.f(this.listener, this.metadata);
        }
    }
}
