// Stand-in for WorkManager's serial executor (androidx.work is not a dependency here), which
// app.threading.MainThreadExecutor wraps around its executor service: commands run one after
// another, in the order given, on that executor.
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ServiceExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public ServiceExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (tasks) {
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (tasks) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
