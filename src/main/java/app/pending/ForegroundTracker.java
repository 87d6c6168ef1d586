/*
 * Tracks whether the app's UI is in the background, using one process-wide instance hooked into
 * activity lifecycle and memory-trim callbacks. register attaches that instance to the Application
 * once, guarded by a lock on the instance. A trim signal at level 20 moves backgrounded from false
 * to true and notifies listeners with true; an activity being created or resumed moves it back and
 * notifies with false. Because each move is a compareAndSet, every transition produces one
 * notification, not one per event. Listeners run synchronously on the calling thread while the
 * instance lock is held.
 */
package app.pending;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Shared by every caller; register and notifyListeners both lock on this object.
     */
    public static final ForegroundTracker instance = new ForegroundTracker();

    /**
     * Starts false, so the app counts as foreground until the first level-20 trim signal.
     */
    public final AtomicBoolean backgrounded = new AtomicBoolean();
    /**
     * Set on every create, resume or background transition and never cleared here.
     */
    public final AtomicBoolean hasTrackedLaunch = new AtomicBoolean();
    public final ArrayList listeners = new ArrayList();
    /**
     * Read and written only under the instance lock, so repeated register calls add the callbacks
     * once.
     */
    public boolean registered = false;

    public static void register(Application application) {
        synchronized (instance) {
            if (!instance.registered) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.registered = true;
            }
        }
    }

    /**
     * The size is read once before the loop, so a listener appended during this pass is not called
     * until the next notification.
     */
    public final void notifyListeners(boolean background) {
        synchronized (instance) {
            ArrayList listeners = this.listeners;
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((BackgroundListener) listener).onBackgroundStateChanged(background);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only the create or resume that ends a background period wins the swap; e.g. two
        // activities resumed in a row yield one false notification.
        boolean zCompareAndSet = this.backgrounded.compareAndSet(true, false);
        this.hasTrackedLaunch.set(true);
        if (zCompareAndSet) notifyListeners(false);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        boolean zCompareAndSet = this.backgrounded.compareAndSet(true, false);
        this.hasTrackedLaunch.set(true);
        if (zCompareAndSet) notifyListeners(false);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    public final void onTrimMemory(int i) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; every other level is ignored, and
        // repeated level-20 signals notify only once until a resume resets the flag.
        if (i == 20 && this.backgrounded.compareAndSet(false, true)) {
            this.hasTrackedLaunch.set(true);
            notifyListeners(true);
        }
    }
}
