/*
 * Wraps the given ExecutorService in one ServiceExecutor and builds a coroutine dispatcher from
 * that same wrapper, so execute() calls and coroutines started on the dispatcher share one pool. A
 * Handler bound to the main Looper is held alongside them.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import executors.ServiceExecutor;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CoroutineDispatcher dispatcher;
    public final ServiceExecutor executor;
    public final app.tasks.MainThreadExecutor mainRunnable = new app.tasks.MainThreadExecutor(this, 1);

    public MainThreadExecutor(ExecutorService executorService) {
        ServiceExecutor serviceExecutor = new ServiceExecutor(executorService);
        this.executor = serviceExecutor;
        this.dispatcher = ExecutorsKt.from(serviceExecutor);
    }

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
