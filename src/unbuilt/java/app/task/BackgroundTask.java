/*
 * Runs a unit of work off the main thread and hands results back on it. The constructor builds a
 * TaskCallable of kind 0 that points back to this object and wraps it in a TaskFuture. Executing
 * that future runs doWork, and both the callable and the future's done hook call postResult. The
 * cancelled and started flags are shared by all three classes.
 */
package app.task;

import work.TaskWork;

import dispatch.TaskRunnable;

public final class BackgroundTask
        implements java.lang.Runnable {

    public static android.os.Handler mainHandler;
    public final TaskWork task;
    public final java.util.concurrent.atomic.AtomicBoolean cancelled;
    public final java.util.concurrent.atomic.AtomicBoolean started;

    public final TaskFuture future;
    public volatile int state;

    public BackgroundTask(TaskWork task) {
        state = 1;
        this.task = task;
        cancelled = new java.util.concurrent.atomic.AtomicBoolean();
        started = new java.util.concurrent.atomic.AtomicBoolean();
        TaskCallable callable = new TaskCallable(this, 0);
        future = new TaskFuture(this, callable);
    }

    /**
     * Posts the given result to the main thread, creating the shared main-thread handler on first use.
     */
    public final void postResult(Object result) {
        android.os.Handler handler;
        java.lang.Class javaClass = BackgroundTask.class;
        // Locking on the class guards the static handler, so concurrent first calls create only
        // one.
        synchronized (javaClass) {
            if (mainHandler == null) {
                mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            }
            handler = mainHandler;
        }

        handler.post(new TaskRunnable(this, result, false, 12));
    }

    /**
     * Calls onRun directly; it does not execute the future.
     */
    @Override
    public final void run() {
        task.onRun();
    }
}
