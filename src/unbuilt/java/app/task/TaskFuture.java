/*
 * FutureTask completion hook for BackgroundTask. Once the callable ends, whether it finishes,
 * fails or is cancelled, done decides whether a result still has to be posted to the main thread.
 */
package app.task;

public final class TaskFuture
        extends java.util.concurrent.FutureTask {

    public final BackgroundTask owner;

    public TaskFuture(
            BackgroundTask owner,
            TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        BackgroundTask This = this.owner;
        java.util.concurrent.atomic.AtomicBoolean started = This.started;
        try {
            Object result = get();
            // When started is true, call has already posted, so posting again is skipped; only a
            // task that never started posts here.
            if (!started.get()) {
                This.postResult(result);
                return;
            }
        } catch (java.lang.InterruptedException exception) {
            android.util.Log.w("AsyncTask", exception);
        } catch (java.util.concurrent.ExecutionException exception) {
            // Failures inside the work surface here and are rethrown unchecked with their original
            // cause.
            throw new java.lang.RuntimeException("An error occurred while executing doInBackground()", exception.getCause());
        } catch (java.util.concurrent.CancellationException exception) {
            if (!started.get()) {
                This.postResult(null);
            }
        } catch (Throwable th) {
            throw new java.lang.RuntimeException("An error occurred while executing doInBackground()", th);
        }
    }
}
