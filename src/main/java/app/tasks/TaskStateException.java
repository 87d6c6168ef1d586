package app.tasks;

/**
 * Unchecked, since it extends IllegalStateException.
 */
public final class TaskStateException extends IllegalStateException {
  /**
   * Set to 0 once, in the static block.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Creates an exception with the provided explanation message.
   *
   * @param message a description of what state was illegal
   */
  public TaskStateException(String message) {
    super(message);
  }
  
  /**
   * Keeps the underlying cause attached to the state error.
   */
  public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }  
}
