package app.tasks;

import filters.FilterStore;

import checks.Preconditions;

public class TaskBridge {
  public final ReviewTask source = new ReviewTask();

  public TaskBridge() {
  }

  /**
   * The holder's task feeds this bridge through a success listener that runs on the main thread.
   */
  public TaskBridge(TaskSourceHolder holder) {
   FilterStore callback = new FilterStore(this, 10);
   FilterStore adapter = new FilterStore(holder, callback);
   holder.source.addSuccessListener(TaskExecutors.MAIN_THREAD, adapter);
  }

  /**
   * Fails the task of this bridge with the given exception.
   *
   * @param exception the error to assign to the task
   */
  public final void setException(Exception exception) {
    source.setException(exception);
  }

  /**
   * Completes the task of this bridge with the given result.
   *
   * @param result the result to assign
   */
  public final void setResult(Object result) {
    source.setResult(result);
  }

  /**
   * Fails the task of this bridge unless it is already complete.
   *
   * @param exception the exception to assign to the task
   * @return true if the task was failed, or false if it was already complete
   */
  public final boolean trySetException(Exception exception) {
    ReviewTask task = this.source;
    // A null exception is rejected before the task is touched.
    Preconditions.checkNotNull(exception, "Exception must not be null");
    // The check and the write share the task's lock, so only one completion can win.
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = exception;
    }
    // Listeners are flushed after the lock is released and only by the winning call.
    task.listenerQueue.flush(task);
    return true;
  }

  /**
   * Completes the task of this bridge with the given result unless it is already complete.
   *
   * @param result the result to assign
   */
  public final void trySetResult(Object result) {
    source.trySetResult(result);
  }
}
