/*
 * Single-method callback that receives the result of a successful task.
 */
package app.tasks;

public interface SuccessListener {
  void onSuccess(Object result);
}
