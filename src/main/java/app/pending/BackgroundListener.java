/*
 * Callback ForegroundTracker invokes: true on backgrounding, false on returning to foreground.
 */
package app.pending;

public interface BackgroundListener {
    void onBackgroundStateChanged(boolean positiveSignal);
}
