/*
 * Reacts to a Status in one of two modes chosen by the constructor. Mode 1 pairs a pending result
 * with a TaskBridge: on a status whose a() is true it consumes the result and completes the task
 * with null, otherwise it fails the task with an exception from d0_2.l. Consuming waits zero
 * milliseconds, so a result not yet ready is settled with Status.A first. Mode 0 pairs a
 * TaggedHolder with a BasePendingResult and drops that result from the holder's map.
 */
package app.pending;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.ApiResponse;
import app.auth.options.TaggedHolder;
import app.errors.ExceptionConverter;
import app.tasks.TaskBridge;
import qc.d0_2;
import rd.sd_2;

public final class ResultNotifier {
    public final sd_2 bridge;
    public final Object listener;
    /**
     * Set to 1 by the first constructor and 0 by the second; it decides how listener and bridge
     * are cast in onResult.
     */
    public final int mode;

    public ResultNotifier(sd_2 pendingResult, TaskBridge cancelCallback, ExceptionConverter exceptionConverter) {
        this.mode = 1;
        this.bridge = pendingResult;
        this.listener = cancelCallback;
    }

    public final void onResult(Status status) {
        if (this.mode != 0) {
            if (status.a()) {
                BasePendingResult result = (BasePendingResult) this.bridge;
                d0_2.j(!result.g, "Result has already been consumed.");
                try {
                    // A zero timeout never blocks: if latch b is still closed, the result is
                    // settled with Status.A right away.
                    if (!result.b.await(0L, TimeUnit.MILLISECONDS)) {
                        result.c(Status.A);
                    }
                } catch (InterruptedException e) {
                    // An interrupted wait settles the result with Status.y instead.
                    result.c(Status.y);
                }
                d0_2.j(result.d(), "Result is not ready.");
                ApiResponse response;
                // The checks are repeated under lock a because another thread may consume the
                // result after the unlocked checks; reading e, clearing it and setting g together
                // hands it out once.
                synchronized (result.a) {
                    d0_2.j(!result.g, "Result has already been consumed.");
                    d0_2.j(result.d(), "Result is not ready.");
                    response = result.e;
                    result.e = null;
                    result.g = true;
                }
                if (result.d.getAndSet(null) != null) {
                    throw new ClassCastException();
                }
                // The response goes only to d0_2.g; the task itself receives null.
                d0_2.g(response);
                ((TaskBridge) this.listener).setResult(null);
                return;
            } else {
                ((TaskBridge) this.listener).setException(d0_2.l(status));
                return;
            }
        }
        ((Map) ((TaggedHolder) this.listener).value).remove((BasePendingResult) this.bridge);
    }

    public ResultNotifier(TaggedHolder taggedHolder, BasePendingResult basePendingResult) {
        this.mode = 0;
        // A null holder fails here with a NullPointerException rather than later in onResult.
        Objects.requireNonNull(taggedHolder);
        this.listener = taggedHolder;
        this.bridge = basePendingResult;
    }
}
