package formfields;

/**
 * @see Bindings
 */
public interface Binding extends Bindings {
}
