// Stand-in for the analytics measurement worker queue (Google measurement is not served here):
// enqueued commands run in order on one worker thread.
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable command) {
        worker.execute(command);
    }
}
