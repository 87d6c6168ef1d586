package app.tasks;

public final class TaskSignal {

  /**
   * Each signal owns its own holder, so completing one signal leaves others untouched.
   */
  public final TaskSourceHolder taskSource = new TaskSourceHolder();

  public TaskSignal() {
  }

  /**
   * Completes the holder's task with a {@code null} result unless it is already complete.
   */
  public final void signalComplete() {
    taskSource.source.trySetResult(null);
  }
}
