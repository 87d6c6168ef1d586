/*
 * Unchecked exception built only from a cause, taking its message from that cause.
 */
package app.tasks;

public final class TaskRuntimeWrapper extends RuntimeException {
  public TaskRuntimeWrapper(Throwable cause) {
    super(cause);
  }
}
