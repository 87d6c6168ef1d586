/*
 * Single-method callback that receives a Task when it completes.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface OnCompleteCallback {
	void onComplete(Task task);
}
