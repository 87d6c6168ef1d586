/*
 * Callable whose behaviour is chosen by kind. Kind 0 runs a BackgroundTask's work, kinds 1–4
 * resolve a reporter's key through NameLookup, and kind 5 wraps a DataSource payload. Any other
 * kind runs readiness checks on a JobHolder's component and then throws. The target is cast to the
 * type that its kind expects, so a mismatched pair fails with ClassCastException.
 */
package app.task;

import cancellation.WorkCancelledException;

import lookup.NameLookup;

import events.EventReporter;

import stats.StatsReporter;

import usage.UsageReporter;

import tracking.TrackingReporter;

import app.measurement.DataSource;
import app.measurement.ComponentChecks;
import app.measurement.JobHolder;
import app.measurement.RequestData;
import app.measurement.WorkerComponent;

public final class TaskCallable
        implements java.util.concurrent.Callable {

    public final int kind;
    public final Object target;

    public TaskCallable(
            Object target,
            int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                BackgroundTask This = ((BackgroundTask) target);
                // The started flag set here lets TaskFuture.done tell that this path has already
                // posted a result.
                java.util.concurrent.atomic.AtomicBoolean cancel = This.cancelled;
                This.started.set(true);
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    try {
                        This.task.doWork();
                    } catch (WorkCancelledException exception) {
                        if (!cancel.get()) {
                            // Re-throw unless the task was cancelled.
                            throw exception;
                        }
                    }

                    android.os.Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        cancel.set(true);
                        throw th;
                    } finally {
                        This.postResult(null);
                    }
                }
                This.postResult(null);
                return null;
            case 1:
                return NameLookup.instance.resolve(((EventReporter) target).key);
            case 2:
                return NameLookup.instance.resolve(((StatsReporter) target).key);
            case 3:
                return NameLookup.instance.resolve(((UsageReporter) target).key);
            case 4:
                return NameLookup.instance.resolve(((TrackingReporter) target).key);
            case 5:
                return new com.google.android.gms.internal.measurement.kb(((DataSource) target).payload);
            default:
                // Reached for kind 6, set by the three-argument constructor, and for any other
                // kind outside 0–5. If the checks return normally, the call still throws.
                JobHolder holder = (JobHolder) target;
                holder.owner.checkState();
                WorkerComponent component = holder.owner.component;
                ComponentChecks.ensureReady(component);
                component.check();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    public TaskCallable(JobHolder jobHolder, RequestData request, String name) {
        kind = 6;
        target = jobHolder;
    }
}
