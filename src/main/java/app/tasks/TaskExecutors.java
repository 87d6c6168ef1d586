package app.tasks;

/**
 * Shared executors; DIRECT uses kind 0, which runs each command inline.
 */
public abstract class TaskExecutors {

  /**
   * Posts tasks to a handler on the main looper.
   */
  public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
  
  /**
   * Runs tasks on the calling thread.
   */
  public static final DirectExecutor DIRECT = new DirectExecutor(0);
  
}
