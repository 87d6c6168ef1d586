/*
 * Packs a target object, an int argument and a kind tag into one Runnable, so a single class can
 * carry several different deferred calls that each take an int. run() picks the call by kind and
 * casts target to the type that call needs.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.audio.BufferedAudioStream;

import handlers.IntHandler;

import java.util.function.IntConsumer;

public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * The kind must match the runtime type of target, or run() throws ClassCastException. Any kind
     * outside 0 to 3 falls to the IntHandler branch.
     */
    public h_2(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind at 1, so run() casts target back to Runnable and passes it with the argument to
     * AndroidThreads.a.
     */
    public h_2(int argument, Runnable callback) {
        this.kind = 1;
        this.argument = argument;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraCallbackMap.b((CameraCaptureCallback) this.target, this.argument);
                return;
            case 1:
                Runnable runnable = (Runnable) this.target;
                int statusCode = this.argument;
                AndroidThreads.a(statusCode, runnable);
                return;
            case 2:
                BufferedAudioStream.d((BufferedAudioStream) this.target, this.argument);
                return;
            case 3:
                ((IntConsumer) this.target).accept(this.argument);
                return;
            default:
                ((IntHandler) this.target).handle(this.argument);
        }
    }

}
