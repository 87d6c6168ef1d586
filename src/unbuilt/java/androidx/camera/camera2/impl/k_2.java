/*
 * Runnable that forwards a listener, request metadata, a timestamp and a wrapped value to one of
 * two ComboRequestListener calls. It chooses the call by kind and casts the wrapper to the type
 * that call takes: RequestFailure for kind 0, FrameMetadata otherwise.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestFailure;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.UnsafeWrapper;

public final class k_2 implements Runnable {
    public final int kind;
    /**
     * Declared as UnsafeWrapper so one field can hold either a RequestFailure or a FrameMetadata.
     * The constructor does not check which, so a mismatch with kind only surfaces as a
     * ClassCastException in run().
     */
    public final UnsafeWrapper wrapper;
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final long timestamp;

    public k_2(Request.Listener listener, RequestMetadata metadata, long timestamp, UnsafeWrapper wrapper, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RequestFailure failure = (RequestFailure) this.wrapper;
                long ts = this.timestamp;
                ComboRequestListener.i(this.listener, this.metadata, ts, failure);
                return;
            default:
                FrameMetadata metadata = (FrameMetadata) this.wrapper;
                ComboRequestListener.g(this.listener, this.metadata, this.timestamp, metadata);
        }
    }
}
