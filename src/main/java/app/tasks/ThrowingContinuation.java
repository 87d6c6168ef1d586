/*
 * Callback that turns a state object into a Task and may throw interruption, execution or JSON
 * errors.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface ThrowingContinuation {
  Task then(Object state) throws InterruptedException, ExecutionException, JSONException;
}
