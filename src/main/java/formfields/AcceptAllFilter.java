/*
 * Stateless filter whose test accepts every value; share the single ALWAYS instance.
 */
package formfields;

public final class AcceptAllFilter implements FieldFilter {

    public static final AcceptAllFilter ALWAYS = new AcceptAllFilter();

    @Override
    public final boolean test(Object defaultValue) {
        return true;
    }
}
