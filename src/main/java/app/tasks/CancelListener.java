/*
 * Single-method callback that implementers use to react to a canceled task.
 */
package app.tasks;

public interface CancelListener {
	void onCanceled();
}
