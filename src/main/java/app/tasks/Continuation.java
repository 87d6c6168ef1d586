/*
 * Single-method callback that takes a Task, returns a value and may throw any exception.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface Continuation {
	Object then(Task task) throws Exception;
}
