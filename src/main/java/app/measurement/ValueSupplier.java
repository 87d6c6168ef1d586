package app.measurement;

/** A supplier interface used to get values for configuration. */
public interface ValueSupplier {
  /**
   * The result type varies by implementation, so callers must cast to what they expect.
   */
  public Object getValue();
}
