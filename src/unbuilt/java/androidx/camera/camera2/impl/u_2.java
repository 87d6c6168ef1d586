/*
 * Executor that chooses by kind where each command goes. Kind 0 passes it to UseCaseThreads.b with
 * the held UseCaseThreads. Any other kind wraps it in a FrameCallbackWrapper and posts that to the
 * held Choreographer as a frame callback.
 */
package androidx.camera.camera2.impl;

import android.view.Choreographer;

import frames.FrameCallbackWrapper;

import java.util.concurrent.Executor;

public final class u_2 implements Executor {
    public final int kind;
    public final Object target;

    public u_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                UseCaseThreads.b((UseCaseThreads) this.target, command);
                return;
            default:
                ((Choreographer) this.target).postFrameCallback(new FrameCallbackWrapper(command, 2));
        }
    }

}
