package formfields;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface FieldFilter {

    /**
     * Returns true if the value is accepted and false if it isn't.
     */
    boolean test(Object defaultValue);

}
