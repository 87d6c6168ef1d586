// Stand-in for the analytics measurement hub (Google measurement is not served here): it holds the
// queue that app.tasks.MainThreadExecutor hands commands to.
package app.measurement;

public final class EventHub {
    public final EventQueue queue;

    public EventHub(EventQueue queue) {
        this.queue = queue;
    }

    public static void checkInitialized(EventQueue queue) {
        if (queue == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
