/*
 * Runnable that carries a listener, request metadata, a timestamp and frame info, and on run()
 * hands all four to one of two ComboRequestListener calls chosen by kind.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class j_2 implements Runnable {
    public final int kind;
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final long timestamp;
    public final FrameInfo frameInfo;

    public j_2(Request.Listener listener, RequestMetadata metadata, long timestamp, FrameInfo frameInfo, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.frameInfo = frameInfo;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches c. Every other kind, not just 1, reaches j, so an unexpected kind
        // still runs a call rather than failing.
        switch (this.kind) {
            case 0:
                long timestamp = this.timestamp;
                FrameInfo info = this.frameInfo;
                ComboRequestListener.c(this.listener, this.metadata, timestamp, info);
                return;
            default:
                long timestamp2 = this.timestamp;
                FrameInfo info2 = this.frameInfo;
                ComboRequestListener.j(this.listener, this.metadata, timestamp2, info2);
        }
    }
}
