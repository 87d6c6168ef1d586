// Stand-in for the analytics measurement service's connector (Google measurement is not served
// here): only the hub that app.tasks.MainThreadExecutor reaches through it.
package app.measurement;

public final class ServiceConnector {
    public final Object hub;

    public ServiceConnector(EventHub hub) {
        this.hub = hub;
    }
}
