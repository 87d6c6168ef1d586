/*
 * Supplies a Logger, executor, EventQueue (through getSettings), Android Context and store to its
 * users.
 */
package app.measurement;

import android.content.Context;

public interface ServiceProvider {

    Logger getLogger();

    common.Executor getExecutor();

    EventQueue getSettings();

    Context getContext();

    storage.Store getStore();

}
